/*
 * Holder type for image messages; it adds nothing to the inherited no-op init.
 */
package de.brivoza.app.ui.chat.viewholder.base

import android.view.View

open class MessageImageViewHolder(itemView: View?) : MessageViewHolder(itemView) {

}

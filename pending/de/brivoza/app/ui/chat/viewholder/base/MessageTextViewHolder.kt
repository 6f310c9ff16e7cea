/*
 * Holder type for text messages; it inherits the base class's no-op init.
 */
package de.brivoza.app.ui.chat.viewholder.base

import android.view.View

open class MessageTextViewHolder(itemView: View?) : MessageViewHolder(itemView) {

}

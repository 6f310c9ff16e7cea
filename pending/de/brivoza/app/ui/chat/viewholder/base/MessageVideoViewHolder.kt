/*
 * Holder type for video messages; it inherits the base class's no-op init.
 */
package de.brivoza.app.ui.chat.viewholder.base

import android.view.View

open class MessageVideoViewHolder(itemView: View?) : MessageViewHolder(itemView) {

}

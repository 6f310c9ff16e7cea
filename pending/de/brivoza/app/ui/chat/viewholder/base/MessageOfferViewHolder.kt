/*
 * Holder type for offer messages; it keeps the base class's no-op init unchanged.
 */
package de.brivoza.app.ui.chat.viewholder.base

import android.view.View

open class MessageOfferViewHolder(itemView: View?) : MessageViewHolder(itemView) {

}

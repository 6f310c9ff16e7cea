/*
 * Received-side offer holder with no behaviour beyond MessageOfferViewHolder.
 */
package de.brivoza.app.ui.chat.viewholder.received

import android.view.View
import de.brivoza.app.ui.chat.viewholder.base.MessageOfferViewHolder

class ReceivedMessageEndOfferByProvider(itemView: View?) : MessageOfferViewHolder(itemView) {

}

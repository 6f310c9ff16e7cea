/*
 * Supplies the image URLs for a received image message, altering them when the message is unpaid.
 */
package de.brivoza.app.ui.chat.viewmodel

import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewholder.base.MessageViewHolder

class ReceivedImageMessageViewModel(
        holder: MessageViewHolder,
        message: Message,
        extras: MessageViewHolderExtras
) : MessageViewModel<MessageViewHolder>(holder, message, extras) {

    // Unpaid images get the soften filter appended to their URLs
    fun imageUrls(): ArrayList<String>? {
        // Works on a copy, so the message's own list is left as is; e.g. unpaid [a, b] yields
        // [a=fSoften=1,100,0, b=fSoften=1,100,0], while a paid or empty list comes back unchanged.
        val imgUrls = ArrayList(message.extras.imageUrls)

        if (imgUrls.isEmpty().not() && message.extras.isPaid.not()) {
            imgUrls.indices.forEach { pos ->
                val s = imgUrls[pos]
                val sb = "$s=fSoften=1,100,0"
                imgUrls.removeAt(pos)
                imgUrls.add(pos, sb)
            }
        }

        return imgUrls
    }


}

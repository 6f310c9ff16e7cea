/*
 * Extends MessageViewModel with a thumbnail lookup used by ReceivedMessageVideoViewHolder, which
 * builds one per bind; the URL comes from the message extras and depends only on their isPaid
 * flag.
 */
package de.brivoza.app.ui.chat.viewmodel

import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewholder.base.MessageViewHolder

class ReceivedVideoMessageViewModel(
        holder: MessageViewHolder,
        message: Message,
        extras: MessageViewHolderExtras
) : MessageViewModel<MessageViewHolder>(holder, message, extras) {

    // Unpaid thumbnails get the soften filter appended
    fun thumbnailUrl(): String? =
            if (message.extras.isPaid)
                message.extras.thumbnailUrl
            else
                message.extras.thumbnailUrl + "=fSoften=1,100,0"

}

/*
 * Binds a received gift row by handing only the message to the data-binding layout, then flushing
 * the binding so a recycled row shows this message right away.
 */
package de.brivoza.app.ui.chat.viewholder.received

import de.brivoza.app.databinding.HolderMessageReceivedGiftBinding
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewholder.base.MessageViewHolder

class ReceivedMessageGiftViewHolder(
    val binding: HolderMessageReceivedGiftBinding
) : MessageViewHolder(binding.root) {

    override fun init(message: Message, extras: MessageViewHolderExtras) {
        binding.message = message
        binding.executePendingBindings()
    }
}

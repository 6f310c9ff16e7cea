/*
 * Binds a sent offer message to its row by handing the message to the status container, then
 * setting a MessageViewModel and the message on the layout binding, which is applied at once.
 */
package de.brivoza.app.ui.chat.viewholder.sent

import de.brivoza.app.databinding.HolderMessageSentOfferBinding
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewholder.base.MessageOfferViewHolder
import de.brivoza.app.ui.chat.viewmodel.MessageViewModel

class SentMessageOfferViewHolder(val binding: HolderMessageSentOfferBinding)
    : MessageOfferViewHolder(binding.root) {

    override fun init(message: Message, extras: MessageViewHolderExtras) {
        binding.statusContainer.setMessage(message)
        binding.viewModel = MessageViewModel(this, message, extras)
        binding.message = message
        binding.executePendingBindings()
    }
}

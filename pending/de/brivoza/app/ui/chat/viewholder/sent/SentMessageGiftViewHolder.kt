/*
 * Binds a sent gift message to its row, giving the message to the status container directly and to
 * the layout through a MessageViewModel; unlike the sent image and video holders it sets no
 * message extras.
 */
package de.brivoza.app.ui.chat.viewholder.sent

import de.brivoza.app.databinding.HolderMessageSentGiftBinding
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewholder.base.MessageViewHolder
import de.brivoza.app.ui.chat.viewmodel.MessageViewModel

class SentMessageGiftViewHolder(var binding: HolderMessageSentGiftBinding)
    : MessageViewHolder(binding.root) {

    override fun init(message: Message, extras: MessageViewHolderExtras) {
        binding.statusContainer.setMessage(message)

        binding.viewModel = MessageViewModel(this, message, extras)
        binding.message = message
        binding.executePendingBindings()
    }
}

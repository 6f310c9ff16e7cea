/*
 * Binds a sent video message to its row, setting the message, its extras and a MessageViewModel on
 * the binding and passing the message to the status container.
 */
package de.brivoza.app.ui.chat.viewholder.sent

import de.brivoza.app.databinding.HolderMessageSentVideoBinding
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewholder.base.MessageVideoViewHolder
import de.brivoza.app.ui.chat.viewmodel.MessageViewModel

class SentMessageVideoViewHolder(val binding: HolderMessageSentVideoBinding)
    : MessageVideoViewHolder(binding.root) {

    override fun init(message: Message, extras: MessageViewHolderExtras) {
        binding.message = message
        binding.messageExtras = message.extras
        binding.viewModel = MessageViewModel(this, message, extras)

        binding.statusContainer.setMessage(message)

        // Flushes pending bindings so the row reflects this message immediately.
        binding.executePendingBindings()
    }
}

/*
 * Binds a sent image message to its row: the message, its extras and a MessageViewModel go into
 * the layout binding, while the status container gets the message by a direct call.
 */
package de.brivoza.app.ui.chat.viewholder.sent

import de.brivoza.app.databinding.HolderMessageSentImageBinding
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewholder.base.MessageImageViewHolder
import de.brivoza.app.ui.chat.viewmodel.MessageViewModel

class SentMessageImageViewHolder(val binding: HolderMessageSentImageBinding)
    : MessageImageViewHolder(binding.root) {

    override fun init(message: Message, extras: MessageViewHolderExtras) {
        binding.message = message
        binding.messageExtras = message.extras
        binding.viewModel = MessageViewModel(this, message, extras)
        binding.statusContainer.setMessage(message)
        // Applies all bindings at once before the row is drawn.
        binding.executePendingBindings()
    }
}

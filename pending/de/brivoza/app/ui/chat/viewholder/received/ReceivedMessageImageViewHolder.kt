/*
 * Binds a received image row through data binding. init builds a ReceivedImageMessageViewModel
 * tied to this holder, the message and the extras. It sets that view model, the message and the
 * message's extras as three separate layout variables, then flushes the binding.
 */
package de.brivoza.app.ui.chat.viewholder.received

import de.brivoza.app.databinding.HolderMessageReceivedImageBinding
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewholder.base.MessageImageViewHolder
import de.brivoza.app.ui.chat.viewmodel.ReceivedImageMessageViewModel

class ReceivedMessageImageViewHolder(
    val binding: HolderMessageReceivedImageBinding
) : MessageImageViewHolder(binding.root) {

    override fun init(message: Message, extras: MessageViewHolderExtras) {
        val viewModel = ReceivedImageMessageViewModel(this, message, extras)

        binding.message = message
        binding.viewModel = viewModel
        binding.messageExtras = message.extras
        binding.executePendingBindings()
    }
}

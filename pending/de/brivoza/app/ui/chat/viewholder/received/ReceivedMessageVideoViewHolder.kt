/*
 * Binds a received video message to its row: each init builds a fresh
 * ReceivedVideoMessageViewModel and sets it with the message and its extras.
 */
package de.brivoza.app.ui.chat.viewholder.received

import de.brivoza.app.databinding.HolderMessageReceivedVideoBinding
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewholder.base.MessageVideoViewHolder
import de.brivoza.app.ui.chat.viewmodel.ReceivedVideoMessageViewModel

class ReceivedMessageVideoViewHolder(val binding: HolderMessageReceivedVideoBinding)
    : MessageVideoViewHolder(binding.root) {

    override fun init(message: Message, extras: MessageViewHolderExtras) {
        val vm = ReceivedVideoMessageViewModel(this, message, extras)
        binding.message = message
        binding.viewModel = vm
        binding.messageExtras = message.extras

        // Forces the binding to apply now, so a recycled row shows this message right away.
        binding.executePendingBindings()
    }
}

/*
 * Binds a session-prolong offer row through data binding, building a fresh MessageViewModel from
 * this holder, the message and the extras on each init.
 */
package de.brivoza.app.ui.chat.viewholder.base

import de.brivoza.app.databinding.HolderMessageProlongOfferBinding
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewmodel.MessageViewModel

open class MessageSessionProlongViewHolder
    (
    val binding: HolderMessageProlongOfferBinding
) : MessageViewHolder(binding.root) {

    open override fun init(message: Message, extras: MessageViewHolderExtras) {
        binding.viewModel = MessageViewModel(this, message, extras)
        // Applied at once so a recycled row never shows the previous message's values until the
        // next frame.
        binding.executePendingBindings()
    }
}

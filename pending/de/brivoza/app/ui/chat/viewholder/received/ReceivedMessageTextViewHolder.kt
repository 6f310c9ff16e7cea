/*
 * Binds a received text row with a fresh MessageViewModel and the message, then decides whether
 * links in the text respond to taps.
 */
package de.brivoza.app.ui.chat.viewholder.received

import android.text.method.LinkMovementMethod
import de.brivoza.app.databinding.HolderMessageReceivedTextBinding
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.ui.chat.adapter.MessageViewHolderExtras
import de.brivoza.app.ui.chat.viewholder.base.MessageTextViewHolder
import de.brivoza.app.ui.chat.viewmodel.MessageViewModel

class ReceivedMessageTextViewHolder(
    val binding: HolderMessageReceivedTextBinding
) : MessageTextViewHolder(binding.root) {

    override fun init(message: Message, extras: MessageViewHolderExtras) {
        binding.viewModel = MessageViewModel(this, message, extras)
        binding.message = message

        binding.executePendingBindings()

        // Only support messages get LinkMovementMethod, so their links can be tapped. Other
        // messages reset it to null, because a recycled view would otherwise keep the setting from
        // an earlier support message.
        if (message.fromSupport) {
            binding.text.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.text.movementMethod = null
        }
    }
}

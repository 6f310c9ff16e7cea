package chat.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChatItemBinding as ItemChatBinding
import de.brivoza.app.model.firebase.chat.Chat

/**
 * View holder for a chat
 * @param binding the binding to this view
 */
class ChatItemViewHolder(val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Initializes this view holder with all the data
     * @param chat chat to display on screen
     * @param isProvider whether this user is a provider or not
     * @param actionPerformer the action performer for the view model to work
     */
    fun init(chat: Chat, isProvider: Boolean, actionPerformer: ChatActionListener) {
        // A new view model is made on every bind, so actions always carry the chat of this bind.
        val viewModel = ChatItemState(this, chat, actionPerformer)
        binding.setSelected(isProvider)
        binding.setChat(chat)
        binding.setUnreadCount(chat.isLocked)
        binding.setContact(viewModel)
        // Applies the bindings now, so a recycled row does not briefly show the previous chat.
        binding.executePendingBindings()
    }
}

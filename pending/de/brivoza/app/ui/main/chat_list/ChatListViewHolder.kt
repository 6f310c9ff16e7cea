package de.brivoza.app.ui.main.chat_list

import androidx.recyclerview.widget.RecyclerView
import de.brivoza.app.databinding.ItemChatBinding
import de.brivoza.app.model.firebase.chat.Chat

/**
 * View holder for a chat
 * @param binding the binding to this view
 */
class ChatListViewHolder(val binding: ItemChatBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Initializes this view holder with all the data
     * @param chat chat to display on screen
     * @param isProvider whether this user is a provider or not
     * @param actionPerformer the action performer for the view model to work
     */
    fun init(chat: Chat, isProvider: Boolean, actionPerformer: ChatActionPerformer) {
        // A new view model is made on every bind, so actions always carry the chat of this bind.
        val viewModel = ChatListViewHolderModel(this, chat, actionPerformer)
        binding.isProvider = isProvider
        binding.chat = chat
        binding.isLocked = chat.isLocked
        binding.viewModel = viewModel
        // Applies the bindings now, so a recycled row does not briefly show the previous chat.
        binding.executePendingBindings()
    }
}

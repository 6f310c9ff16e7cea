package chat.list

/**
 * Passes a click (0) or long click (1) on a chat list row on to the list's action listener, with
 * the row's current position.
 */
class ChatItemClickForwarder(
        private val state: ChatItemState,
        private val action: Int
) : (ChatItemViewHolder) -> Unit {

    override fun invoke(holder: ChatItemViewHolder) {
        state.actionPerformer.onChatAction(action, holder.adapterPosition, holder, state.chat)
    }
}

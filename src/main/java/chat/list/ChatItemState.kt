package chat.list

import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.mvvm.HolderViewModel
import de.brivoza.app.ui.chat.viewmodel.MessageActionType
import kotlin.jvm.JvmOverloads

/**
 * View model of the holder of the chat
 * @param holder the holder of this view model
 * @param chat the chat which is used
 * @param actionPerformer the listener which listens on actions which are performed
 */
class ChatItemState(val holder: ChatItemViewHolder, val chat: Chat, val actionPerformer: ChatActionListener) : HolderViewModel<ChatItemViewHolder>(holder) {
    val viewHolder = java.lang.ref.WeakReference(holder)
    /**
     * Click listener for View.onClick
     * @param action the action performed. Default value is 0
     */
    @JvmOverloads
    fun onAction(@MessageActionType action: Long = 0L) {
        sendAction(action)
    }

    /**
     * Long click listener for View.onLongClick
     * @param action the action performed. Default value is 1
     * @return always true
     */
    @JvmOverloads
    fun onLongClickAction(@MessageActionType action: Long = 1L) : Boolean {
        // Returning true consumes the long click.
        sendAction(action)
        return true
    }

    /**
     * Sends an action to the listener
     * @param action the action to send
     */
    fun sendAction(@MessageActionType action: Long) {
        call {
            // The position is read when the action happens, not at bind time, so it stays right
            // after items move. It is -1 if the holder is no longer bound.
            actionPerformer.onChatAction(action.toInt(), adapterPosition, this, chat)
        }
    }
}

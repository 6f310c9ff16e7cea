package chat.unread

import app.chat2.ChatRepository
import app.user.UserPrefs
import de.brivoza.app.model.firebase.chat.Chat

/**
 * Keeps the unread messages of one chat: those the backend flagged under
 * userChats/{me}/{chatId}/unreadMessages and those that arrived while the list was not at its end.
 * A message counts as read once its row is shown; then its flag is removed.
 */
class UnreadTracker(private val chat: Chat?, var onChanged: () -> Unit) {

    /**
     * Ids of the received messages that came in while the newest row was out of sight.
     */
    val queue = LinkedHashSet<String>()

    init {
        chat?.unreadMessagesList?.let { queue.addAll(it) }
    }

    val unreadCount: Int
        get() = queue.size

    /**
     * Marks the message as read if it is still unread.
     */
    fun tryMarkAsRead(messageId: String) {
        if (queue.remove(messageId)) {
            markAsRead(messageId)
            onChanged()
        }
    }

    /**
     * Everything has been seen: every unread message is marked as read.
     */
    fun resetState() {
        if (queue.isEmpty()) {
            return
        }
        val ids = ArrayList(queue)
        queue.clear()
        ids.forEach(::markAsRead)
        onChanged()
    }

    private fun markAsRead(messageId: String) {
        val chatId = chat?.chatId ?: return
        val userId = UserPrefs.INSTANCE.firebaseId ?: return
        ChatRepository.database.getReference("userChats/$userId/$chatId/unreadMessages/$messageId")
            .removeValue()
            .addOnCompleteListener(SuccessListener)
    }
}

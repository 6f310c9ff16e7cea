package chat.list

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ChatItemBinding as ItemChatBinding
import de.brivoza.app.model.firebase.chat.Chat
import app.user.UserPrefs
import de.brivoza.app.util.adapter.BindingListAdapter

/**
 * This adapter creates chat list views
 */
class ChatListAdapter : BindingListAdapter<Chat, ChatItemViewHolder>() {
    /**
     * Whether the user is provider or not
     */
    val isProvider = UserPrefs.INSTANCE.isProvider

    /**
     * The action performer, which is needed for all actions
     */
    var actionPerformer: ChatActionListener = object : ChatActionListener {
        // A no-op default lets rows be bound before a real listener is set.
        override fun onChatAction(actionType: Int, position: Int, holder: ChatItemViewHolder, chat: Chat) {
            // do nothing
        }

    }

    /**
     * Sets the listener, which is called whenever an action is performed
     * @param actionPerformer the action performer listener which is called
     */
    fun setOnActionPerformedListener(actionPerformer: ChatActionListener) {
        this.actionPerformer = actionPerformer
        // Each holder receives the performer only when it is bound, so all rows are rebound to
        // pick up the new one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatItemViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding = ItemChatBinding.inflate(inflater, parent, false)
        return ChatItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChatItemViewHolder, position: Int) {
        // Negative positions are skipped without binding.
        if (position >= 0) {
            val chat = items[position]
            holder?.init(chat, isProvider, actionPerformer)
        }
    }

    /**
     * Recalculates only whether a chat has locked or not.
     */
    fun recalculateLocked() {
        for (item in items) {
            // A chat is locked once its session end time has passed.
            val lockedNow = item.sessionEndTime < System.currentTimeMillis()
            // This writes only when the chat is locked now or was flagged before. Expired chats
            // get locked, chats whose end time moved into the future get unlocked, and other chats
            // are left untouched.
            if (lockedNow || item.isLocked.get())
                item.isLocked.set(lockedNow)
        }
    }

    /**
     * Returns the amount of time until the next chat will be locked
     * @return smallest difference between a future session end time and now, or 0 if there is none
     */
    fun getLockDiff(): Long {
        // Example: end times at now+5000, now+2000 and in the past give 2000. No future end time
        // gives 0. The clock is read on each pass, so the result can be a few milliseconds off.
        return items.filter { System.currentTimeMillis() < it.sessionEndTime }
                .map { it.sessionEndTime - System.currentTimeMillis() }.minOrNull() ?: 0L
    }
}

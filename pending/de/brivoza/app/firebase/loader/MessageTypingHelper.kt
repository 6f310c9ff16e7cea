/*
 * Shows and hides a typing indicator message at the end of XMessageLoader.messages based on a
 * typing timestamp stored in Firebase for one user pair and chat. listenToTyping attaches a value
 * listener to that timestamp. Each recent timestamp adds the indicator and restarts a main-thread
 * timer that removes it after TYPING_TIME. removeTypingListener detaches the listener and cancels
 * the timer.
 */
package de.brivoza.app.firebase.loader

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import de.brivoza.app.firebase.FirebaseManager
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.util.extension.long_
import java.util.concurrent.atomic.AtomicBoolean

class MessageTypingHelper {

    var userId: String = ""

    var withUserId: String = ""

    var chatId: String = ""

    /**
     * Set to true only when the first value arrives and back to false on removal; listenToTyping
     * uses it to skip re-attaching for the same ids.
     */
    val listeningToTyping = AtomicBoolean(false)

    val typingHandler = Handler(Looper.getMainLooper())

    val typingListener = object : ValueEventListener {

        override fun onCancelled(error: DatabaseError?) {}

        override fun onDataChange(snapshot: DataSnapshot) {

            listeningToTyping.set(true)

            val lastTypingTime = snapshot.long_(0L)

            val currentTime = System.currentTimeMillis()

            // A missing value reads as 0 and never counts as recent. A timestamp taken 1000 ms ago
            // is under 3000 ms, so the indicator is shown.
            if (currentTime - lastTypingTime < TYPING_TIME) {

                addTyping()

            }

        }

    }

    /**
     * Clears every pending callback on the handler, not just the removal task.
     */
    fun cancelTypingRemovalScheduler() {

        typingHandler.removeCallbacksAndMessages(null)

    }

    /**
     * Each call restarts the removal timer, so the indicator stays until TYPING_TIME has passed
     * since the last recent timestamp.
     */
    fun addTyping() {

        typingHandler.removeCallbacksAndMessages(null)

        typingHandler.postDelayed({

            removeTyping()

        }, TYPING_TIME)

        val messages = XMessageLoader.messages

        // type 8 is the typing indicator message
        if (messages.isNotEmpty() && messages[messages.size - 1].type == 8L) {

            return

        }

        // Appended at the end, which is the only position that removeTyping checks.
        messages.add(Message(type = 8L, messageId = Long.MAX_VALUE, timeSort = 1))

    }

    fun listenToTyping(userId: String, withUserId: String, chatId: String) {

        if (userId.isBlank() || withUserId.isBlank() || chatId.isBlank()) return

        // Returns early only after data has arrived for the same ids; before that, a repeat call
        // detaches and re-attaches the listener.
        if (listeningToTyping.get() && TextUtils.equals(this.userId, userId) && TextUtils.equals(this.withUserId, withUserId) && TextUtils.equals(this.chatId, chatId)) return

        removeTypingListener()

        this.userId = userId

        this.withUserId = withUserId

        this.chatId = chatId

        FirebaseManager.getUserTypingRef(userId, withUserId, chatId).apply {

            // keepSynced keeps this reference cached and updated locally while the listener is
            // attached.
            keepSynced(true)

            addValueEventListener(typingListener)

        }

    }

    fun removeTypingListener() {

        // Does nothing until listenToTyping has stored non-blank ids; the ids themselves are not
        // cleared afterwards.
        if (userId.isBlank() || withUserId.isBlank() || chatId.isBlank()) return

        listeningToTyping.set(false)

        typingHandler.removeCallbacksAndMessages(null)

        FirebaseManager.getUserTypingRef(userId, withUserId, chatId)
                .removeEventListener(typingListener)

    }

    /**
     * Removes the indicator only if it is the last message, so a newer message appended after it
     * leaves it in place.
     */
    fun removeTyping() {

        val messages = XMessageLoader.messages

        if (messages.isNotEmpty()) {

            val index = messages.size - 1

            val message = messages[index]

            if (message.type == 8L) {

                messages.removeAt(index)

            }

        }

    }

    companion object {

        const val TYPING_TIME = 3_000L

    }

}

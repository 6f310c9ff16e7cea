/*
 * Shows a temporary typing placeholder at the end of MessageLoader.messages while the other side's
 * typing timestamp is fresh. subscribe attaches the listener to the typing node for fromUserId,
 * toUserId and chatId once all three are non-blank. Each timestamp under 3 seconds old adds a
 * type-8 placeholder unless the last message already is one, and restarts a 3-second main-looper
 * timer that calls clearTypingMessage. Repeated fresh timestamps therefore keep the placeholder
 * visible until 3 seconds after the last one.
 */
package app.sync2;

import android.os.Handler;
import android.os.Looper;


import app.chat2.ChatRepository;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import data.observable.OrderedItemList;

import de.brivoza.app.model.common.message.Message;
import de.brivoza.app.model.common.message.MessageExtras;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handle typing indicator messages
 */
public final class TypingIndicator {

    public String fromUserId = "";
    public String toUserId = "";
    public String chatId = "";


    /**
     * Reset in subscribe and set on every delivery, whether the timestamp is fresh or stale.
     */
    public final AtomicBoolean typingReceived = new AtomicBoolean(false);

    /**
     * Bound to the main looper, so clearTypingMessage runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @NotNull
    public final ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onCancelled(@NotNull DatabaseError error) {

        }

        @Override
        public void onDataChange(@NotNull DataSnapshot snapshot) {

            TypingIndicator.this.typingReceived.set(true);

            // A missing node counts as timestamp 0, which always fails the freshness test.
            long value = snapshot.exists() ? snapshot.getValue(Long.class) : 0L;
            // Just show the typing indicator if the timestamp is less than 3 seconds old
            if (System.currentTimeMillis() - value < 3000L) {

                // Clearing every pending callback first leaves only the timer started by the
                // latest fresh timestamp.
                TypingIndicator.this.handler.removeCallbacksAndMessages(null);
                handler.postDelayed(TypingIndicator.this::clearTypingMessage, 3000L);

                OrderedItemList<Message> messages = MessageLoader.messages;
                // At most one placeholder at a time: a new one is added only when the list is
                // empty or its last item is not type 8.
                if (messages.isEmpty() || messages.get(messages.size() - 1).getType() != 8) {
                    messages.add(new Message(ChatRepository.instance.generatePushId(), "", "", "", "", false, 8L, new MessageExtras(), Long.MAX_VALUE, Message.STATUS_PROGRESS, 1L));
                }
            }

        }
    };

    /**
     * Removes the last message only when it is the type-8 placeholder; calling it on an empty list
     * or without a placeholder at the end changes nothing.
     */
    public final void clearTypingMessage() {
        OrderedItemList<Message> messages = MessageLoader.messages;
        if (messages.isEmpty()) {
            return;
        }
        int lastIndex = messages.size() - 1;
        if (messages.get(lastIndex).getType() == 8) {
            messages.remove(lastIndex);
        }
    }

    /**
     * Initialize listener for typing indicator messages
     */
    public final void subscribe() {
        // Any blank id skips everything, including the reset of typingReceived and of pending
        // callbacks.
        if (!StringsKt.isBlank(this.fromUserId) && !StringsKt.isBlank(this.toUserId) && !StringsKt.isBlank(this.chatId)) {
            this.typingReceived.set(false);
            this.handler.removeCallbacksAndMessages(null);
            ChatRepository.instance.getUserTypingRef(this.fromUserId, this.toUserId, this.chatId).addValueEventListener(this.listener);
        }

    }
}

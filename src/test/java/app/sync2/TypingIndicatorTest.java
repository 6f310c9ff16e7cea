package app.sync2;

import android.os.Looper;

import app.chat2.ChatRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The partner's typing, written into the chat's userTyping node, shows in the open chat's message
 * list as a placeholder row for three seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class TypingIndicatorTest {

    @Test
    public void thePartnersTypingShowsAPlaceholderForThreeSeconds() {
        TypingIndicator typing = MessageLoader.messageHandler;
        typing.fromUserId = "seed-max";
        typing.toUserId = "seed-anna";
        typing.chatId = "chat-2";
        typing.subscribe();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MessageLoader.messages.isEmpty());

        // Anna's app writes the time she last typed under Max's chat; a stale time shows nothing.
        ChatRepository.getUserTypingRef("seed-max", "seed-anna", "chat-2").setValue(System.currentTimeMillis() - 10_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MessageLoader.messages.isEmpty());

        ChatRepository.getUserTypingRef("seed-max", "seed-anna", "chat-2").setValue(System.currentTimeMillis());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, MessageLoader.messages.size());
        assertEquals(8L, MessageLoader.messages.get(0).getType());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(MessageLoader.messages.isEmpty());
    }
}

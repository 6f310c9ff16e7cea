/*
 * Writes four text messages into one chat's Realtime Database path in the shape the backend stores
 * them, then reads the newest page through RecentMessagesSource. The source gets the chat id, the
 * reading user's id, Long.MAX_VALUE, and 3, the number of messages the page is expected to hold.
 * It emits pages to a subscriber that collects them in a list. The test idles the main looper
 * until the first page arrives and then checks the page's order, each message's sent or received
 * side, and its text.
 */
package app.chat2;

import android.os.Looper;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import de.brivoza.app.model.common.message.Message;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A page of a chat's messages read through the app's page source from the nodes the backend
 * writes.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagePageTest {

    /**
     * userMessages/{uid}/{chatId}/{messageId} as the backend writes a text message.
     */
    private static Map<String, Object> textMessage(String authorId, String text, long created) {
        // Whole numbers are put as Long and fractions as Double, the types the database client
        // returns for them, so parsing sees the same types a real node yields.
        Map<String, Object> extras = new HashMap<>();
        extras.put("amount", 0.0);
        extras.put("interval", 0L);
        extras.put("status", 0L);
        extras.put("type", -1L);
        extras.put("action", "");
        extras.put("duration", 0L);
        extras.put("isPaid", false);
        extras.put("isLiked", false);
        Map<String, Object> message = new HashMap<>();
        message.put("authorId", authorId);
        message.put("sessionId", "s-1");
        message.put("text", text);
        message.put("type", 0L);
        message.put("created", created);
        message.put("fromSupport", false);
        message.put("extras", extras);
        return message;
    }

    @Test
    public void theNewestMessagesOfAChatComeBackOldestFirst() throws InterruptedException {
        DatabaseReference chat = FirebaseDatabase.getInstance().getReference("userMessages/seed-max/chat-1");
        // Children are written out of order while keys and created times both rise from m-0 to
        // m-3, so the page's order cannot come from write order.
        chat.child("m-2").setValue(textMessage("seed-anna", "How are you?", 1700000002000L));
        chat.child("m-0").setValue(textMessage("seed-anna", "Hi", 1700000000000L));
        chat.child("m-3").setValue(textMessage("seed-max", "Fine, thanks", 1700000003000L));
        chat.child("m-1").setValue(textMessage("seed-max", "Hello Anna", 1700000001000L));

        List<List<? extends Message>> pages = new ArrayList<>();
        // The callback returns Unit.INSTANCE because load takes a Kotlin function type; each
        // emitted page is appended to pages.
        new RecentMessagesSource("chat-1", "seed-max", Long.MAX_VALUE, 3).load(() -> Unit.INSTANCE).subscribe(pages::add);
        // Database callbacks are delivered on the main looper, so the loop idles it every 10 ms
        // for up to ten seconds. If no page arrives in that time, pages.get(0) fails with an index
        // error.
        long end = System.currentTimeMillis() + 10_000;
        while (pages.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        List<? extends Message> page = pages.get(0);
        List<String> ids = new ArrayList<>();
        for (Message message : page) {
            ids.add(message.getMessageId());
        }
        // The three messages with the latest created times come back oldest first; m-0, the
        // oldest, falls outside the page of 3.
        assertEquals(Arrays.asList("m-1", "m-2", "m-3"), ids);
        // Anna's message is a received one for Max, his own are sent.
        assertEquals(Message.DESTINATION_RECEIVED, page.get(1).getDestinationType());
        assertEquals(Message.DESTINATION_SENT, page.get(2).getDestinationType());
        assertEquals("Fine, thanks", page.get(2).getText());
    }
}

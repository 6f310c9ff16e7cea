/*
 * Writes a chat node for user seed-tom into the Firebase Realtime Database, reads it back once and
 * maps the snapshot with ChatKt.toChat. The node's fields go in with updateChildren, and the
 * unread ids are added as separate children after that. The listener's callback runs on the main
 * looper, so the test idles that looper before it reads the captured chat. The assertions cover
 * the id taken from the node key, the status, the unread set, the pending offer and the last
 * message's nested extras.
 */
package de.brivoza.app.model.firebase.chat

import android.os.Looper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatKtTest {

    @Test
    fun chatNodeWithAnOfferBecomesTheAppsChat() {
        // userChats/{uid}/{chatId} as the backend writes it for the receiver of a provider's offer
        val offerMessage = mapOf<String, Any>("authorId" to "seed-anna", "sessionId" to "s-1", "text" to "Shall we talk?",
                "type" to 1L, "created" to 1700000000000L, "fromSupport" to false,
                "extras" to mapOf("amount" to 30.0, "interval" to 3600000L, "status" to 0L, "type" to -1L, "action" to "",
                        "duration" to 0L, "isPaid" to true, "isLiked" to false))
        // The pendingOffer map has amount, offerMessageId and interval but no type, yet the
        // assertion below expects PendingOffer.OFFER_TYPE_START_SESSION, so toChat has to supply
        // that type itself.
        val node = mapOf<String, Any>("withUserId" to "seed-anna", "title" to "Anna", "avatar" to "file:///anna.png",
                "lastSessionId" to "s-1", "sessionStatus" to 1L, "sessionEndTime" to 0L, "lastMessage" to offerMessage,
                "lastMessageTime" to 1700000000000L, "isAdmin" to false, "blockedUntil" to 0L,
                "pendingOffer" to mapOf("amount" to 30.0, "offerMessageId" to "m-2", "interval" to 3600000L),
                "isDeleted" to false, "isChatDeleted" to false)
        // The last path segment, chat-1, is the snapshot key that the assertion expects back as
        // chatId.
        val chatRef = FirebaseDatabase.getInstance().getReference("userChats/seed-tom/chat-1")
        chatRef.updateChildren(node)
        // Each unread message is stored as a key with the value true, and toChat is expected to
        // gather those keys into a set, so their order is not checked.
        chatRef.child("unreadMessages").child("m-1").setValue(true)
        chatRef.child("unreadMessages").child("m-2").setValue(true)

        // This is set from inside the callback and stays null until the main looper has run.
        var chat: Chat? = null
        chatRef.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                chat = ChatKt.toChat(snapshot, "seed-tom")
            }

            override fun onCancelled(error: DatabaseError) {}
        })
        // Runs the queued listener callback; without this call chat is still null and the !! below
        // fails.
        shadowOf(Looper.getMainLooper()).idle()

        val read = chat!!
        assertEquals("chat-1", read.chatId)
        assertEquals("Anna", read.title)
        assertEquals(Chat.STATUS_OFFER, read.sessionStatus)
        assertEquals(setOf("m-1", "m-2"), read.unreadMessagesList)
        assertEquals(PendingOffer(30.0, "m-2", 3600000L, PendingOffer.OFFER_TYPE_START_SESSION), read.pendingOffer)
        // the offer came from the other member; an offer with unread messages shows no lock
        assertEquals(1, read.lastMessage!!.destinationType)
        // The amount comes from the map nested under lastMessage.extras and is compared as a
        // Double with a delta of zero.
        assertEquals(30.0, read.lastMessage!!.extras.amount, 0.0)
        // lastMessageText is expected to be the text field of the nested lastMessage map.
        assertEquals("Shall we talk?", read.lastMessageText)
        assertFalse(read.isLockedVisible)
    }
}

/*
 * Checks the chat cache on the device through RealmChatManager under Robolectric: chats are
 * written, read back newest first with every field intact by deepEquals, and removed one at a
 * time.
 */
package de.brivoza.app.db

import de.brivoza.app.model.common.message.MessageExtras
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.model.firebase.chat.ChatMessage
import de.brivoza.app.model.firebase.chat.PendingOffer
import de.brivoza.app.model.firebase.chat.UserTyping
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealmChatManagerTest {

    /**
     * The chat's id, session id, last message and last message time all come from the arguments,
     * while the read set and typing list are fixed, so two chats differ only where the test
     * chooses.
     */
    private fun chat(id: String, lastMessageTime: Long, offer: PendingOffer?) = Chat(id, "s-$id", "Anna", "seed-anna",
            null, Chat.STATUS_OFFER, ChatMessage(id, "seed-anna", "s-$id", "Hello $id", 1, MessageExtras(), lastMessageTime),
            lastMessageTime, false, hashSetOf("m-1", "m-2"), arrayListOf(UserTyping("seed-anna", 5L)), 0L, 0L, offer,
            false, false)

    @Test
    fun cachedChatsComeBackNewestFirst() {
        // The last message times are 1000 and 2000, so newest first puts chat-2 at index 0 and
        // chat-1 at index 1.
        val older = chat("chat-1", 1000L, PendingOffer(30.0, "m-2", 3600000L, PendingOffer.OFFER_TYPE_START_SESSION))
        val newer = chat("chat-2", 2000L, null)
        RealmChatManager.writeChats(listOf(older, newer))

        val cached = RealmChatManager.getChats()
        assertEquals(listOf("chat-2", "chat-1"), cached.map { it.chatId })
        assertTrue(cached[1].deepEquals(older))
        assertTrue(cached[0].deepEquals(newer))

        // An empty list keeps the cache; deleting a chat removes only that one.
        RealmChatManager.writeChats(emptyList())
        RealmChatManager.deleteChat("chat-2")
        assertEquals(listOf("chat-1"), RealmChatManager.getChats().map { it.chatId })
    }
}

/*
 * Caches chats in Realm, either replacing the whole set or upserting and deleting single chats by
 * chatId. Every method holds CHAT_LOCK, and reads convert results to Chat objects except
 * getChatWithId, which hands back the RealmChat itself.
 */
package de.brivoza.app.db

import de.brivoza.app.model.common.message.realm.RealmMessage
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.model.firebase.chat.realm.RealmChat
import de.brivoza.app.util.extension.arrayList
import io.realm.Realm
import io.realm.Sort

object RealmChatManager {

    val CHAT_LOCK = Any()

    fun writeChats(chats: List<Chat>) {
        // An empty list skips the transaction, so the stored chats are kept rather than cleared.
        if (chats.isNotEmpty()) {
            synchronized(CHAT_LOCK) {
                Realm.getDefaultInstance().use { db -> db.executeTransaction { realm ->
                    realm.delete(RealmChat::class.java)
                    chats.forEach {
                        realm.insertOrUpdate(it.toRealm())
                    }
                } }
            }
        }
    }

    fun clean() {
        synchronized(CHAT_LOCK) {
            Realm.getDefaultInstance().use { db -> db.executeTransaction { realm ->
                realm.delete(RealmChat::class.java)
            } }
        }
    }

    fun inserOrUpdateChat(chat: Chat) {
        synchronized(CHAT_LOCK) {
            Realm.getDefaultInstance().use { db -> db.executeTransaction { realm ->
                realm.insertOrUpdate(chat.toRealm())
            } }
        }
    }

    fun deleteChat(chatId: String) {
        synchronized(CHAT_LOCK) {
            Realm.getDefaultInstance().use { db -> db.executeTransaction { realm ->
                realm.where(RealmChat::class.java).equalTo("chatId", chatId).findAll().deleteAllFromRealm()
            } }
        }
    }

    fun getChats(): ArrayList<Chat> =
            synchronized(CHAT_LOCK) {
                Realm.getDefaultInstance().use { db -> db.where(RealmChat::class.java)
                        .findAll()
                        .sort("lastMessageTime", Sort.DESCENDING)
                        .arrayList { it.toChat() } }
            }

    fun getChatWithId(chatId: String): RealmChat? =
            synchronized(CHAT_LOCK) {
                Realm.getDefaultInstance().where(RealmChat::class.java).equalTo("chatId", chatId).findFirst() as RealmChat?
            }
}

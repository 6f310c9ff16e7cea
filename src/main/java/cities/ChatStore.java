package cities;

import app.cities.ChatCacheKt;

import de.brivoza.app.model.firebase.chat.realm.RealmChat;

import io.realm.Realm;

/**
 * The chats kept in Realm, read by id; the reads share the chat cache's lock with its writes.
 */
public final class ChatStore {

    /**
     * The stored chat with this id, or null when the chat is not stored.
     */
    public static RealmChat getRealmChat(String chatId) {
        synchronized (ChatCacheKt.lock) {
            return Realm.getDefaultInstance().where(RealmChat.class).equalTo("chatId", chatId).findFirst();
        }
    }
}

/*
 * Saves one chat to the default Realm in a transaction built by ChatRealmTransaction with kind 25,
 * holding the static lock so concurrent saves run one at a time.
 */
package app.cities;

import de.brivoza.app.model.firebase.chat.Chat;

import app.chat.ChatRealmTransaction;

import io.realm.Realm;

public final class ChatCacheKt {

    public static final void saveChat(Chat chat) {
        synchronized (ChatCacheKt.lock) {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(new ChatRealmTransaction(chat, 25));
            } finally {
                // Closing in finally releases the Realm instance even if the transaction throws.
                realm.close();
            }
        }
    }

    public static final ChatCacheKt INSTANCE = null;
    public static final Object lock = new Object();
}

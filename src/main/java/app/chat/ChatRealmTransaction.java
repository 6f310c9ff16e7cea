package app.chat;

import de.brivoza.app.model.firebase.chat.Chat;

import io.realm.Realm;

/**
 * Writes to the Realm store for the captured target; {@code kind} selects what. A target of
 * another type than the kind expects fails with ClassCastException.
 */
public final class ChatRealmTransaction implements Realm.Transaction {
    public final int kind;
    public final Object target;

    public ChatRealmTransaction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Realm realm) {
        switch (kind) {
            default: {
                // 25: stores the chat, replacing the stored copy with the same id.
                Chat chat = (Chat) this.target;
                realm.insertOrUpdate(chat.toRealm());
                return;
            }
        }
    }
}

/*
 * Read and write accessors for a stored chat message: session, chat and author ids, int type, sent
 * status and destination type, a RealmMessageExtras link, a long created value and the text.
 */
package io.realm;

import de.brivoza.app.model.common.message.realm.RealmMessageExtras;

public interface de_brivoza_app_model_firebase_chat_realm_RealmChatMessageRealmProxyInterface {
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public String realmGet$chatId();
    public void realmSet$chatId(String value);
    public String realmGet$authorId();
    public void realmSet$authorId(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public int realmGet$sentStatus();
    public void realmSet$sentStatus(int value);
    /**
     * The only field here typed as another Realm object rather than a primitive or string.
     */
    public RealmMessageExtras realmGet$extras();
    public void realmSet$extras(RealmMessageExtras value);
    public long realmGet$created();
    public void realmSet$created(long value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public int realmGet$destinationType();
    public void realmSet$destinationType(int value);
}

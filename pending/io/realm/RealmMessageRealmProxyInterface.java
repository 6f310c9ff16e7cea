package io.realm;

import de.brivoza.app.model.common.message.realm.RealmMessageExtras;

/**
 * Realm accessors for a message. It has the same fields as RealmChatMessage plus messageId and
 * fromSupport.
 */
public interface RealmMessageRealmProxyInterface {
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
    public String realmGet$sessionId();
    public void realmSet$sessionId(String value);
    public String realmGet$chatId();
    public void realmSet$chatId(String value);
    public String realmGet$authorId();
    public void realmSet$authorId(String value);
    public long realmGet$type();
    public void realmSet$type(long value);
    public long realmGet$sentStatus();
    public void realmSet$sentStatus(long value);
    public RealmMessageExtras realmGet$extras();
    public void realmSet$extras(RealmMessageExtras value);
    public long realmGet$created();
    public void realmSet$created(long value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public boolean realmGet$fromSupport();
    public void realmSet$fromSupport(boolean value);
    public long realmGet$destinationType();
    public void realmSet$destinationType(long value);
}

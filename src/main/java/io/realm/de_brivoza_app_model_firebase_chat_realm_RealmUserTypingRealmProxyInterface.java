/*
 * Accessors for a typing record: the user id and a long timestamp.
 */
package io.realm;

public interface de_brivoza_app_model_firebase_chat_realm_RealmUserTypingRealmProxyInterface {
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
}

/*
 * Keeps a local Realm record that a user is typing, made of the user id and a timestamp, built
 * either directly or from a UserTyping domain object. As in the other Realm models here, reads and
 * writes go through the realmGet$/realmSet$ accessors.
 */
package de.brivoza.app.model.firebase.chat.realm;

import de.brivoza.app.model.firebase.chat.UserTyping;

import io.realm.RealmObject;
import io.realm.de_brivoza_app_model_firebase_chat_realm_RealmUserTypingRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * A local user typing model
 *
 */
public class RealmUserTyping extends RealmObject
        implements de_brivoza_app_model_firebase_chat_realm_RealmUserTypingRealmProxyInterface {

    private String userId;
    private long timestamp;

    /**
     * The no-argument constructor Realm requires stores an empty user id and timestamp 0.
     */
    public RealmUserTyping() {
        this("", 0);
    }

    public RealmUserTyping(UserTyping userTyping) {
        this(userTyping.getUserId(), userTyping.getTimestamp());
    }

    public RealmUserTyping(String userId, long timestamp) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        realmSet$userId(userId);
        realmSet$timestamp(timestamp);
    }

    public final long getTimestamp() {
        return realmGet$timestamp();
    }

    public final String getUserId() {
        return realmGet$userId();
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$timestamp(long value) {
        timestamp = value;
    }

    @Override
    public void realmSet$userId(String value) {
        userId = value;
    }

    public final void setTimestamp(long value) {
        realmSet$timestamp(value);
    }

    /**
     * The user id is null-checked here and in the constructor; the timestamp setter accepts any
     * long, including 0 or a negative value.
     */
    public final void setUserId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$userId(str);
    }
}

/*
 * Declares the getter and setter pairs Realm uses for a stored chat, each pair sharing a field
 * name and value type. Besides plain values, a chat holds single links to a RealmChatMessage and a
 * RealmPendingOffer, and lists of StringValue and RealmUserTyping objects, so reading one chat can
 * reach those other stored objects.
 */
package io.realm;

import de.brivoza.app.model.firebase.chat.realm.RealmChatMessage;
import de.brivoza.app.model.firebase.chat.realm.RealmPendingOffer;
import de.brivoza.app.model.firebase.chat.realm.RealmUserTyping;
import app.model.StringValue;

/**
 * Realm accessors for a chat. Each pair reads or writes one stored field. lastMessage and
 * pendingOffer link to other Realm objects.
 */
public interface de_brivoza_app_model_firebase_chat_realm_RealmChatRealmProxyInterface {
    public String realmGet$chatId();
    public void realmSet$chatId(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    /**
     * lastMessageTime is its own long field, kept apart from the linked lastMessage object.
     */
    public long realmGet$lastMessageTime();
    public void realmSet$lastMessageTime(long value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    /**
     * lastMessage links to a RealmChatMessage, which itself links to a RealmMessageExtras.
     */
    public RealmChatMessage realmGet$lastMessage();
    public void realmSet$lastMessage(RealmChatMessage value);
    /**
     * On a managed object, setting a RealmList replaces the whole list's contents.
     */
    public RealmList<StringValue> realmGet$unreadMessagesList();
    public void realmSet$unreadMessagesList(RealmList<StringValue> value);
    public String realmGet$withUserId();
    public void realmSet$withUserId(String value);
    public int realmGet$sessionStatus();
    public void realmSet$sessionStatus(int value);
    public String realmGet$lastSessionId();
    public void realmSet$lastSessionId(String value);
    public long realmGet$sessionEndTime();
    public void realmSet$sessionEndTime(long value);
    public long realmGet$blockedUntil();
    public void realmSet$blockedUntil(long value);
    /**
     * Each entry is a RealmUserTyping object holding a user id and a timestamp.
     */
    public RealmList<RealmUserTyping> realmGet$userTypingList();
    public void realmSet$userTypingList(RealmList<RealmUserTyping> value);
    /**
     * isAdmin, isDeleted and isChatDeleted are three separate boolean fields.
     */
    public boolean realmGet$isAdmin();
    public void realmSet$isAdmin(boolean value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public boolean realmGet$isChatDeleted();
    public void realmSet$isChatDeleted(boolean value);
    /**
     * pendingOffer links to a RealmPendingOffer, whose type is an int.
     */
    public RealmPendingOffer realmGet$pendingOffer();
    public void realmSet$pendingOffer(RealmPendingOffer value);
}

/*
 * Realm-persisted record of one chat, keyed by chatId, together with its conversion back to the
 * Chat model. Each property is a private field reached only through the realmGet$/realmSet$
 * accessors. The public getters, setters and toChat all call those accessors instead of the
 * fields, so a Realm proxy subclass that overrides them works on the stored object. Every
 * constructor injects the proxy's object context before any value is set. toChat rebuilds nested
 * values with the RealmChatMessageKt, RealmPendingOfferKt and RealmExtensionsKt helpers and the
 * two function objects in this package.
 */
package de.brivoza.app.model.firebase.chat.realm;

import de.brivoza.app.model.firebase.chat.Chat;
import de.brivoza.app.model.firebase.chat.ChatMessage;
import de.brivoza.app.model.firebase.chat.PendingOffer;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_brivoza_app_model_firebase_chat_realm_RealmChatRealmProxyInterface;

import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import de.brivoza.app.util.extension.RealmExtensionsKt;

import kotlin.jvm.functions.Function1;

import app.model.StringValue;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class RealmChat extends RealmObject implements de_brivoza_app_model_firebase_chat_realm_RealmChatRealmProxyInterface {
    /**
     * The only String property the constructor lets be null.
     */
    private String avatar;
    private long blockedUntil;
    /**
     * Primary key, so each stored chat has a distinct chatId.
     */
    @PrimaryKey
    private String chatId;
    private boolean isAdmin;
    private boolean isChatDeleted;
    private boolean isDeleted;
    /**
     * Nullable; toChat turns null into a null last message.
     */
    private RealmChatMessage lastMessage;
    private long lastMessageTime;
    private String lastSessionId;
    /**
     * Nullable; toChat passes null through unchanged.
     */
    private RealmPendingOffer pendingOffer;
    private long sessionEndTime;
    private int sessionStatus;
    private String title;
    /**
     * Unread message ids wrapped in StringValue entries. toChat unwraps them into a HashSet, so
     * their order and any duplicates are lost.
     */
    private RealmList<StringValue> unreadMessagesList;
    /**
     * Typing entries, each converted to a UserTyping by toChat.
     */
    private RealmList<RealmUserTyping> userTypingList;
    private String withUserId;

    /**
     * Mask 65535 is 2^16 - 1, which sets all 16 default bits, so every property takes its default.
     * That gives empty strings for chatId, lastSessionId, withUserId and title, fresh empty
     * RealmLists, 0 or false for numbers and flags, and null for avatar, lastMessage and
     * pendingOffer.
     */
    public RealmChat() {
        this(null, null, null, null, null, 0, null, 0L, false, null, null, 0L, 0L, null, false, false, 65535, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Throws on a null chatId, lastSessionId, withUserId, title or either list before any field is
     * set; avatar, lastMessage and pendingOffer may be null. The parameter order is withUserId
     * then title, the reverse of Chat's constructor, and both are Strings, so swapped arguments
     * still compile.
     */
    public RealmChat(String chatId, String lastSessionId, String withUserId, String title, String avatar, int sessionStatus, RealmChatMessage lastMessage, long lastMessageTime, boolean isAdmin, RealmList<StringValue> unreadMessagesList, RealmList<RealmUserTyping> userTypingList, long blockedUntil, long sessionEndTime, RealmPendingOffer pendingOffer, boolean isDeleted, boolean isChatDeleted) {
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(lastSessionId, "lastSessionId");
        Intrinsics.checkNotNullParameter(withUserId, "withUserId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(unreadMessagesList, "unreadMessagesList");
        Intrinsics.checkNotNullParameter(userTypingList, "userTypingList");
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values are written through realmSet$, so a proxy subclass that overrides these setters
        // receives them.
        realmSet$chatId(chatId);
        realmSet$lastSessionId(lastSessionId);
        realmSet$withUserId(withUserId);
        realmSet$title(title);
        realmSet$avatar(avatar);
        realmSet$sessionStatus(sessionStatus);
        realmSet$lastMessage(lastMessage);
        realmSet$lastMessageTime(lastMessageTime);
        realmSet$isAdmin(isAdmin);
        realmSet$unreadMessagesList(unreadMessagesList);
        realmSet$userTypingList(userTypingList);
        realmSet$blockedUntil(blockedUntil);
        realmSet$sessionEndTime(sessionEndTime);
        realmSet$pendingOffer(pendingOffer);
        realmSet$isDeleted(isDeleted);
        realmSet$isChatDeleted(isChatDeleted);
    }

    /**
     * Bit n of mask (1, 2, 4 ... 32768) replaces the n-th parameter, in declaration order, with
     * its default. For example, mask 1536 = 512 + 1024 gives both lists new empty RealmLists and
     * keeps every other argument as passed.
     */
    public RealmChat(String chatId, String lastSessionId, String withUserId, String title, String avatar, int sessionStatus, RealmChatMessage lastMessage, long lastMessageTime, boolean isAdmin, RealmList unreadMessagesList, RealmList userTypingList, long blockedUntil, long sessionEndTime, RealmPendingOffer pendingOffer, boolean isDeleted, boolean isChatDeleted, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : chatId, (mask & 2) != 0 ? "" : lastSessionId, (mask & 4) != 0 ? "" : withUserId, (mask & 8) != 0 ? "" : title, (mask & 16) != 0 ? null : avatar, (mask & 32) != 0 ? 0 : sessionStatus, (mask & 64) != 0 ? null : lastMessage, (mask & 128) != 0 ? 0L : lastMessageTime, (mask & 256) != 0 ? false : isAdmin, (mask & 512) != 0 ? new RealmList() : unreadMessagesList, (mask & 1024) != 0 ? new RealmList() : userTypingList, (mask & 2048) != 0 ? 0L : blockedUntil, (mask & 4096) != 0 ? 0L : sessionEndTime, (mask & 8192) != 0 ? null : pendingOffer, (mask & 16384) != 0 ? false : isDeleted, (mask & 32768) != 0 ? false : isChatDeleted);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter delegates to realmGet$, so the same call reads the plain field on an unmanaged
     * object and the stored value on a proxy.
     */
    public final String getAvatar() {
        return realmGet$avatar();
    }

    public final long getBlockedUntil() {
        return realmGet$blockedUntil();
    }

    public final String getChatId() {
        return realmGet$chatId();
    }

    public final RealmChatMessage getLastMessage() {
        return realmGet$lastMessage();
    }

    public final long getLastMessageTime() {
        return realmGet$lastMessageTime();
    }

    public final String getLastSessionId() {
        return realmGet$lastSessionId();
    }

    public final RealmPendingOffer getPendingOffer() {
        return realmGet$pendingOffer();
    }

    public final long getSessionEndTime() {
        return realmGet$sessionEndTime();
    }

    public final int getSessionStatus() {
        return realmGet$sessionStatus();
    }

    public final String getTitle() {
        return realmGet$title();
    }

    public final RealmList<StringValue> getUnreadMessagesList() {
        return realmGet$unreadMessagesList();
    }

    public final RealmList<RealmUserTyping> getUserTypingList() {
        return realmGet$userTypingList();
    }

    public final String getWithUserId() {
        return realmGet$withUserId();
    }

    public final boolean isAdmin() {
        return realmGet$isAdmin();
    }

    public final boolean isChatDeleted() {
        return realmGet$isChatDeleted();
    }

    public final boolean isDeleted() {
        return realmGet$isDeleted();
    }

    /**
     * Plain field accessors that a Realm proxy overrides; on an unmanaged instance they only
     * expose the fields.
     */
    @Override
    public String realmGet$avatar() {
        return this.avatar;
    }

    @Override
    public long realmGet$blockedUntil() {
        return this.blockedUntil;
    }

    @Override
    public String realmGet$chatId() {
        return this.chatId;
    }

    @Override
    public boolean realmGet$isAdmin() {
        return this.isAdmin;
    }

    @Override
    public boolean realmGet$isChatDeleted() {
        return this.isChatDeleted;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return this.isDeleted;
    }

    @Override
    public RealmChatMessage realmGet$lastMessage() {
        return this.lastMessage;
    }

    @Override
    public long realmGet$lastMessageTime() {
        return this.lastMessageTime;
    }

    @Override
    public String realmGet$lastSessionId() {
        return this.lastSessionId;
    }

    @Override
    public RealmPendingOffer realmGet$pendingOffer() {
        return this.pendingOffer;
    }

    @Override
    public long realmGet$sessionEndTime() {
        return this.sessionEndTime;
    }

    @Override
    public int realmGet$sessionStatus() {
        return this.sessionStatus;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public RealmList realmGet$unreadMessagesList() {
        return this.unreadMessagesList;
    }

    @Override
    public RealmList realmGet$userTypingList() {
        return this.userTypingList;
    }

    @Override
    public String realmGet$withUserId() {
        return this.withUserId;
    }

    /**
     * These setters do no null check; the public setters below add one for the non-null
     * properties.
     */
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    public void realmSet$blockedUntil(long blockedUntil) {
        this.blockedUntil = blockedUntil;
    }

    public void realmSet$chatId(String chatId) {
        this.chatId = chatId;
    }

    public void realmSet$isAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void realmSet$isChatDeleted(boolean isChatDeleted) {
        this.isChatDeleted = isChatDeleted;
    }

    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void realmSet$lastMessage(RealmChatMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void realmSet$lastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public void realmSet$lastSessionId(String lastSessionId) {
        this.lastSessionId = lastSessionId;
    }

    public void realmSet$pendingOffer(RealmPendingOffer pendingOffer) {
        this.pendingOffer = pendingOffer;
    }

    public void realmSet$sessionEndTime(long sessionEndTime) {
        this.sessionEndTime = sessionEndTime;
    }

    public void realmSet$sessionStatus(int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public void realmSet$title(String title) {
        this.title = title;
    }

    public void realmSet$unreadMessagesList(RealmList unreadMessagesList) {
        this.unreadMessagesList = unreadMessagesList;
    }

    public void realmSet$userTypingList(RealmList userTypingList) {
        this.userTypingList = userTypingList;
    }

    public void realmSet$withUserId(String withUserId) {
        this.withUserId = withUserId;
    }

    public final void setAdmin(boolean isAdmin) {
        realmSet$isAdmin(isAdmin);
    }

    public final void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public final void setBlockedUntil(long blockedUntil) {
        realmSet$blockedUntil(blockedUntil);
    }

    public final void setChatDeleted(boolean isChatDeleted) {
        realmSet$isChatDeleted(isChatDeleted);
    }

    /**
     * chatId is the primary key. A null value throws here, as it does in the other non-null
     * setters (lastSessionId, title, withUserId and both lists).
     */
    public final void setChatId(String chatId) {
        Intrinsics.checkNotNullParameter(chatId, "<set-?>");
        realmSet$chatId(chatId);
    }

    public final void setDeleted(boolean isDeleted) {
        realmSet$isDeleted(isDeleted);
    }

    /**
     * Accepts null, in which case toChat yields a Chat without a last message.
     */
    public final void setLastMessage(RealmChatMessage lastMessage) {
        realmSet$lastMessage(lastMessage);
    }

    public final void setLastMessageTime(long lastMessageTime) {
        realmSet$lastMessageTime(lastMessageTime);
    }

    public final void setLastSessionId(String lastSessionId) {
        Intrinsics.checkNotNullParameter(lastSessionId, "<set-?>");
        realmSet$lastSessionId(lastSessionId);
    }

    /**
     * Accepts null, which toChat passes through as a null pending offer.
     */
    public final void setPendingOffer(RealmPendingOffer pendingOffer) {
        realmSet$pendingOffer(pendingOffer);
    }

    public final void setSessionEndTime(long sessionEndTime) {
        realmSet$sessionEndTime(sessionEndTime);
    }

    public final void setSessionStatus(int sessionStatus) {
        realmSet$sessionStatus(sessionStatus);
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        realmSet$title(title);
    }

    public final void setUnreadMessagesList(RealmList<StringValue> unreadMessagesList) {
        Intrinsics.checkNotNullParameter(unreadMessagesList, "<set-?>");
        realmSet$unreadMessagesList(unreadMessagesList);
    }

    public final void setUserTypingList(RealmList<RealmUserTyping> userTypingList) {
        Intrinsics.checkNotNullParameter(userTypingList, "<set-?>");
        realmSet$userTypingList(userTypingList);
    }

    public final void setWithUserId(String withUserId) {
        Intrinsics.checkNotNullParameter(withUserId, "<set-?>");
        realmSet$withUserId(withUserId);
    }

    /**
     * Reads every property through realmGet$ and converts nested Realm values to model types. The
     * unread-id set in the result is a new HashSet built here.
     */
    public final Chat toChat() {
        String chatId = realmGet$chatId();
        String lastSessionId = realmGet$lastSessionId();
        String title = realmGet$title();
        String withUserId = realmGet$withUserId();
        String avatar = realmGet$avatar();
        int sessionStatus = realmGet$sessionStatus();
        RealmChatMessage lastMessage = realmGet$lastMessage();
        // A null stored last message stays null instead of becoming an empty message.
        ChatMessage chatMessage = lastMessage != null ? RealmChatMessageKt.toChatMessage(lastMessage) : null;
        long lastMessageTime = realmGet$lastMessageTime();
        boolean isAdmin = realmGet$isAdmin();
        RealmList unreadMessagesList = realmGet$unreadMessagesList();
        Function1 converter = RealmChat$toChat$1.INSTANCE;
        // These checks throw if the unread list is null, which the constructor and public setter
        // prevent but realmSet$ does not.
        Intrinsics.checkNotNullParameter(unreadMessagesList, "<this>");
        Intrinsics.checkNotNullParameter(converter, "converter");
        // Example: stored entries m1, m1, m2 give the set {m1, m2}.
        HashSet hashSet = new HashSet();
        Iterator it = unreadMessagesList.iterator();
        while (it.hasNext()) {
            RealmObject item = (RealmObject) it.next();
            // A null list entry throws here.
            Intrinsics.checkNotNullExpressionValue(item, "it");
            hashSet.add(converter.invoke(item));
        }
        RealmPendingOffer pendingOffer = realmGet$pendingOffer();
        // Arguments follow Chat's order, with title before withUserId. The typing list comes from
        // RealmExtensionsKt.arrayList with RealmChat$toChat$2, and a null pending offer stays
        // null.
        return new Chat(chatId, lastSessionId, title, withUserId, avatar, sessionStatus, chatMessage, lastMessageTime, isAdmin, hashSet, RealmExtensionsKt.arrayList(realmGet$userTypingList(), RealmChat$toChat$2.INSTANCE), realmGet$blockedUntil(), realmGet$sessionEndTime(), pendingOffer != null ? RealmPendingOfferKt.toPendingOffer(pendingOffer) : null, realmGet$isDeleted(), realmGet$isChatDeleted());
    }
}

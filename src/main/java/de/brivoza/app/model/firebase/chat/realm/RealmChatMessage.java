/*
 * Persists one chat message in the local Realm database: chat, author and session ids, text, an
 * integer type, sent status and destination type, an embedded extras object and a creation time.
 * Every constructor, getter and setter goes through the realmGet$/realmSet$ pairs declared by the
 * Realm proxy interface, so the proxy Realm generates for a managed instance can redirect reads
 * and writes to the database. The four id and text strings are null-checked on entry; the numbers
 * and extras are not.
 */
package de.brivoza.app.model.firebase.chat.realm;

import de.brivoza.app.model.common.message.realm.RealmMessageExtras;

import io.realm.RealmObject;
import io.realm.de_brivoza_app_model_firebase_chat_realm_RealmChatMessageRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * A local chat message
 */
public class RealmChatMessage extends RealmObject
        implements de_brivoza_app_model_firebase_chat_realm_RealmChatMessageRealmProxyInterface {

    /**
     * The three ids and the text reject null in the constructor and in their setters; the
     * no-argument constructor starts them as empty strings.
     */
    private String chatId;
    private String authorId;
    private String sessionId;
    private String text;
    /**
     * Type, sent status and destination type are plain integers; nothing here limits their range,
     * and new instances default them to 0.
     */
    private int type;
    /**
     * Extras is the only reference field without a null check, so it can hold null when set
     * through the full constructor or setExtras.
     */
    private RealmMessageExtras extras;
    private long created;
    private int sentStatus;
    private int destinationType;

    /**
     * Realm needs a public no-argument constructor; this one sets every string to "", every number
     * to 0 and gives a new RealmMessageExtras.
     */
    public RealmChatMessage() {
        this("", "", "", "",
                0, new RealmMessageExtras(), 0, 0, 0
        );
    }

    public RealmChatMessage(String chatId, String authorId, String sessionId, String text,
                            int type, RealmMessageExtras extras, long created, int sentStatus,
                            int destinationType) {
        // The checks run before any field is written, so a null string argument throws before the
        // object is filled.
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(text, "text");
        // Assigning through realmSet$ rather than the fields keeps every write on the path a Realm
        // proxy overrides.
        realmSet$chatId(chatId);
        realmSet$authorId(authorId);
        realmSet$sessionId(sessionId);
        realmSet$text(text);
        realmSet$type(type);
        realmSet$extras(extras);
        realmSet$created(created);
        realmSet$sentStatus(sentStatus);
        realmSet$destinationType(destinationType);
    }

    /**
     * Public getters delegate to realmGet$ so that, on a managed copy, values come from the
     * database instead of these Java fields.
     */
    public final String getAuthorId() {
        return realmGet$authorId();
    }

    public final String getChatId() {
        return realmGet$chatId();
    }

    public final long getCreated() {
        return realmGet$created();
    }

    public final int getDestinationType() {
        return realmGet$destinationType();
    }

    public final RealmMessageExtras getExtras() {
        return realmGet$extras();
    }

    public final int getSentStatus() {
        return realmGet$sentStatus();
    }

    public final String getSessionId() {
        return realmGet$sessionId();
    }

    public final String getText() {
        return realmGet$text();
    }

    public final int getType() {
        return realmGet$type();
    }

    /**
     * These interface accessors back the unmanaged object: they read and write the plain fields
     * and check nothing.
     */
    @Override
    public String realmGet$authorId() {
        return authorId;
    }

    @Override
    public String realmGet$chatId() {
        return chatId;
    }

    @Override
    public long realmGet$created() {
        return created;
    }

    @Override
    public int realmGet$destinationType() {
        return destinationType;
    }

    @Override
    public RealmMessageExtras realmGet$extras() {
        return extras;
    }

    @Override
    public int realmGet$sentStatus() {
        return sentStatus;
    }

    @Override
    public String realmGet$sessionId() {
        return sessionId;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$authorId(String value) {
        authorId = value;
    }

    @Override
    public void realmSet$chatId(String value) {
        chatId = value;
    }

    @Override
    public void realmSet$created(long value) {
        created = value;
    }

    @Override
    public void realmSet$destinationType(int value) {
        destinationType = value;
    }

    @Override
    public void realmSet$extras(RealmMessageExtras value) {
        extras = value;
    }

    @Override
    public void realmSet$sentStatus(int value) {
        sentStatus = value;
    }

    @Override
    public void realmSet$sessionId(String value) {
        sessionId = value;
    }

    @Override
    public void realmSet$text(String value) {
        text = value;
    }

    @Override
    public void realmSet$type(int value) {
        type = value;
    }

    /**
     * The string setters repeat the constructor's null check before delegating, so these setters
     * cannot store a null id or text.
     */
    public final void setAuthorId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$authorId(str);
    }

    public final void setChatId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$chatId(str);
    }

    public final void setCreated(long value) {
        realmSet$created(value);
    }

    public final void setDestinationType(int value) {
        realmSet$destinationType(value);
    }

    public final void setExtras(RealmMessageExtras realmMessageExtras) {
        realmSet$extras(realmMessageExtras);
    }

    public final void setSentStatus(int value) {
        realmSet$sentStatus(value);
    }

    public final void setSessionId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$sessionId(str);
    }

    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$text(str);
    }

    public final void setType(int value) {
        realmSet$type(value);
    }
}

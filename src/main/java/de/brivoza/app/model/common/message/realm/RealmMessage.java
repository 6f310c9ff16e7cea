/*
 * Holds one chat message as a Realm object, keyed by messageId, with an optional
 * RealmMessageExtras child for payload details. Every public getter and setter goes through a
 * realmGet$/realmSet$ pair. On a plain instance that pair touches the Java fields, while a
 * Realm-generated proxy subclass can override it to work on stored data. Construction runs from
 * the no-argument constructor through the mask constructor to the full constructor. The full
 * constructor null-checks five String arguments and then fills every field by its realmSet$
 * method.
 */
package de.brivoza.app.model.common.message.realm;

import io.realm.internal.RealmObjectProxy;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.de_brivoza_app_model_common_message_realm_RealmMessageRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Extends RealmObject so Realm can manage instances, and implements the proxy interface whose
 * realmGet$/realmSet$ contract the accessor methods below fulfil.
 */
public class RealmMessage extends RealmObject implements de_brivoza_app_model_common_message_realm_RealmMessageRealmProxyInterface {

    private String authorId;
    private String chatId;
    private long created;
    private int destinationType;
    private RealmMessageExtras extras;
    private boolean fromSupport;
    /**
     * Realm's primary key: each stored RealmMessage needs a distinct messageId, so several
     * instances built with the default "" cannot all be kept as separate records.
     */
    @PrimaryKey
    private String messageId;
    private int sentStatus;
    private String sessionId;
    private String text;
    private int type;

    public RealmMessage() {
        // Mask 2047 sets bits 0 through 10, one for each of the eleven arguments, so every field
        // takes its default: empty Strings, zero numbers, false, and a fresh default
        // RealmMessageExtras. The nulls passed here are never used.
        this(null, null, null, null, null, false, 0, null, 0L, 0, 0, 2047, null);
        // True only when this object is a Realm-generated proxy; a plain instance skips the call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Assigns through realmSet$ rather than the fields so that a proxy subclass receives each
     * value; a null String throws before any field is set.
     */
    public RealmMessage(String messageId, String chatId, String authorId, String sessionId, String text, boolean fromSupport, int type, RealmMessageExtras extras, long created, int sentStatus, int destinationType) {
        // messageId, chatId, authorId, sessionId and text go through Intrinsics.o. Extras, numbers and
        // flags do not, so extras may arrive null here.
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Intrinsics.checkNotNullParameter(authorId, "authorId");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(text, "text");
        // The context is injected before the first realmSet$ call, so a proxy already has it when
        // the setters below run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$messageId(messageId);
        realmSet$chatId(chatId);
        realmSet$authorId(authorId);
        realmSet$sessionId(sessionId);
        realmSet$text(text);
        realmSet$fromSupport(fromSupport);
        realmSet$type(type);
        realmSet$extras(extras);
        realmSet$created(created);
        realmSet$sentStatus(sentStatus);
        realmSet$destinationType(destinationType);
    }

    // Each set bit of mask makes the matching argument take its default value.
    public RealmMessage(String messageId, String chatId, String authorId, String sessionId, String text, boolean fromSupport, int type, RealmMessageExtras extras, long created, int sentStatus, int destinationType, int mask, DefaultConstructorMarker marker) {
        // Worked case: mask 129 (1 + 128) replaces messageId with "" and extras with a
        // RealmMessageExtras built from mask 4095, keeping every other argument. Bits 16 and 1024
        // test == 0 with swapped branches, which gives the same effect. A null String gets through
        // only when its bit is set; otherwise the full constructor's check throws. marker is never
        // read.
        this((mask & 1) != 0 ? "" : messageId, (mask & 2) != 0 ? "" : chatId, (mask & 4) != 0 ? "" : authorId, (mask & 8) != 0 ? "" : sessionId, (mask & 16) == 0 ? text : "", (mask & 32) != 0 ? false : fromSupport, (mask & 64) != 0 ? 0 : type, (mask & 128) != 0 ? new RealmMessageExtras(0.0d, 0L, 0, null, 0, null, null, null, 0L, false, false, 0L, 4095, null) : extras, (mask & 256) != 0 ? 0L : created, (mask & 512) != 0 ? 0 : sentStatus, (mask & 1024) == 0 ? destinationType : 0);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters read through realmGet$ instead of the field, so a proxy's override supplies the
     * value.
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

    /**
     * RealmMessageKt passes this result through toNotNullableMessage, which turns a null into
     * default extras.
     */
    public final RealmMessageExtras getExtras() {
        return realmGet$extras();
    }

    public final boolean getFromSupport() {
        return realmGet$fromSupport();
    }

    public final String getMessageId() {
        return realmGet$messageId();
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
     * The realmGet$ and realmSet$ methods are the only code in this class that touches the fields
     * directly.
     */
    @Override // io.realm.k1
    public String realmGet$authorId() {
        return this.authorId;
    }

    @Override // io.realm.k1
    public String realmGet$chatId() {
        return this.chatId;
    }

    @Override // io.realm.k1
    public long realmGet$created() {
        return this.created;
    }

    @Override // io.realm.k1
    public int realmGet$destinationType() {
        return this.destinationType;
    }

    @Override // io.realm.k1
    public RealmMessageExtras realmGet$extras() {
        return this.extras;
    }

    @Override // io.realm.k1
    public boolean realmGet$fromSupport() {
        return this.fromSupport;
    }

    @Override // io.realm.k1
    public String realmGet$messageId() {
        return this.messageId;
    }

    @Override // io.realm.k1
    public int realmGet$sentStatus() {
        return this.sentStatus;
    }

    @Override // io.realm.k1
    public String realmGet$sessionId() {
        return this.sessionId;
    }

    @Override // io.realm.k1
    public String realmGet$text() {
        return this.text;
    }

    @Override // io.realm.k1
    public int realmGet$type() {
        return this.type;
    }

    /**
     * realmSet$ methods store without any check, so calling them directly bypasses the null checks
     * made by the public setters and the constructor.
     */
    public void realmSet$authorId(String authorId) {
        this.authorId = authorId;
    }

    public void realmSet$chatId(String chatId) {
        this.chatId = chatId;
    }

    public void realmSet$created(long created) {
        this.created = created;
    }

    public void realmSet$destinationType(int destinationType) {
        this.destinationType = destinationType;
    }

    public void realmSet$extras(RealmMessageExtras extras) {
        this.extras = extras;
    }

    public void realmSet$fromSupport(boolean fromSupport) {
        this.fromSupport = fromSupport;
    }

    public void realmSet$messageId(String messageId) {
        this.messageId = messageId;
    }

    public void realmSet$sentStatus(int sentStatus) {
        this.sentStatus = sentStatus;
    }

    public void realmSet$sessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void realmSet$text(String text) {
        this.text = text;
    }

    public void realmSet$type(int type) {
        this.type = type;
    }

    /**
     * "<set-?>" is the parameter name shown in the exception raised on null; the value reaches
     * realmSet$ only after that check passes.
     */
    public final void setAuthorId(String authorId) {
        Intrinsics.checkNotNullParameter(authorId, "<set-?>");
        realmSet$authorId(authorId);
    }

    public final void setChatId(String chatId) {
        Intrinsics.checkNotNullParameter(chatId, "<set-?>");
        realmSet$chatId(chatId);
    }

    /**
     * Numeric and boolean setters store any value as given, including zero or negative numbers.
     */
    public final void setCreated(long created) {
        realmSet$created(created);
    }

    public final void setDestinationType(int destinationType) {
        realmSet$destinationType(destinationType);
    }

    /**
     * Accepts null with no Intrinsics.o call, unlike the String setters.
     */
    public final void setExtras(RealmMessageExtras extras) {
        realmSet$extras(extras);
    }

    public final void setFromSupport(boolean fromSupport) {
        realmSet$fromSupport(fromSupport);
    }

    public final void setMessageId(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "<set-?>");
        realmSet$messageId(messageId);
    }

    public final void setSentStatus(int sentStatus) {
        realmSet$sentStatus(sentStatus);
    }

    public final void setSessionId(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "<set-?>");
        realmSet$sessionId(sessionId);
    }

    public final void setText(String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        realmSet$text(text);
    }

    public final void setType(int type) {
        realmSet$type(type);
    }

}

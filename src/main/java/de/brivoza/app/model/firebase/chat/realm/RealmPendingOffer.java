/*
 * Stores a pending offer locally in Realm as an amount, an offer message id, an interval and an
 * integer type. It can be built field for field from a PendingOffer domain object, and
 * RealmPendingOfferKt.toPendingOffer converts it back using the same four values. All reads and
 * writes pass through the realmGet$/realmSet$ accessors, so a managed proxy can take them over.
 */
package de.brivoza.app.model.firebase.chat.realm;

import de.brivoza.app.model.firebase.chat.PendingOffer;

import io.realm.RealmObject;
import io.realm.de_brivoza_app_model_firebase_chat_realm_RealmPendingOfferRealmProxyInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * A local pending offer
 *
 */
public class RealmPendingOffer extends RealmObject
        implements de_brivoza_app_model_firebase_chat_realm_RealmPendingOfferRealmProxyInterface {
    /**
     * Amount is a double, so a value such as 0.1 is held in binary floating point, not as an exact
     * decimal.
     */
    private double amount;
    private String offerMessageId;
    private long interval;
    private int type;

    /**
     * Realm's required no-argument constructor: amount, interval and type start at 0 and the
     * message id is an empty string.
     */
    public RealmPendingOffer() {
        this(0, "", 0, 0);
    }

    public RealmPendingOffer(double amount, String offerMessageId, long interval, int type) {
        Intrinsics.checkNotNullParameter(offerMessageId, "offerMessageId");
        realmSet$amount(amount);
        realmSet$offerMessageId(offerMessageId);
        realmSet$interval(interval);
        realmSet$type(type);
    }

    /**
     * Copies a domain offer; a null pendingOffer fails on its first getter call, before the
     * delegated constructor's id check runs.
     */
    public RealmPendingOffer(PendingOffer pendingOffer) {
        this(pendingOffer.getAmount(), pendingOffer.getOfferMessageId(), pendingOffer.getInterval(),
                pendingOffer.getType());
    }

    public final double getAmount() {
        return realmGet$amount();
    }

    public final long getInterval() {
        return realmGet$interval();
    }

    public final String getOfferMessageId() {
        return realmGet$offerMessageId();
    }

    public final int getType() {
        return realmGet$type();
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public long realmGet$interval() {
        return interval;
    }

    @Override
    public String realmGet$offerMessageId() {
        return offerMessageId;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$amount(double value) {
        amount = value;
    }

    @Override
    public void realmSet$interval(long value) {
        interval = value;
    }

    @Override
    public void realmSet$offerMessageId(String value) {
        offerMessageId = value;
    }

    @Override
    public void realmSet$type(int value) {
        type = value;
    }

    public final void setAmount(double value) {
        realmSet$amount(value);
    }

    public final void setInterval(long value) {
        realmSet$interval(value);
    }

    /**
     * Only the message id setter checks for null; the numeric setters accept any value.
     */
    public final void setOfferMessageId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        realmSet$offerMessageId(str);
    }

    public final void setType(int value) {
        realmSet$type(value);
    }
}

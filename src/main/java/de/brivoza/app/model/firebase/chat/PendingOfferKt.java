/*
 * Reads a pending-offer snapshot into a PendingOffer, or returns null when the node doesn't exist.
 * A missing amount, offerMessageId or interval falls back to 0.0, an empty string or 0L.
 */
package de.brivoza.app.model.firebase.chat;

import app.support.AppUtils;

import com.google.firebase.database.DataSnapshot;

import kotlin.jvm.internal.Intrinsics;

public final class PendingOfferKt {
    public static final PendingOffer toPendingOffer(DataSnapshot dataSnapshot, int sessionStatus) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "<this>");
        if (!dataSnapshot.exists()) {
            return null;
        }
        // The last value is 1 only when sessionStatus is 2, and 0 otherwise.
        return new PendingOffer(AppUtils.Companion.getDouble(AppUtils.Companion.getChild(dataSnapshot, "amount"), 0.0d), AppUtils.Companion.getStringOr(AppUtils.Companion.getChild(dataSnapshot, "offerMessageId"), ""), AppUtils.Companion.getLongValue(AppUtils.Companion.getChild(dataSnapshot, "interval"), 0L), sessionStatus == 2 ? 1 : 0);
    }
}

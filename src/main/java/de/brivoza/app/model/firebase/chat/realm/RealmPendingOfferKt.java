package de.brivoza.app.model.firebase.chat.realm;

import de.brivoza.app.model.firebase.chat.PendingOffer;

import kotlin.jvm.internal.Intrinsics;

public final class RealmPendingOfferKt {

    /**
     * Converts a stored offer back to the domain model, copying its amount, offer message id,
     * interval and type.
     */
    public static final PendingOffer toPendingOffer(RealmPendingOffer realmPendingOffer) {
        Intrinsics.checkNotNullParameter(realmPendingOffer, "<this>");
        return new PendingOffer(
                realmPendingOffer.getAmount(),
                realmPendingOffer.getOfferMessageId(),
                realmPendingOffer.getInterval(),
                realmPendingOffer.getType()
        );
    }
}

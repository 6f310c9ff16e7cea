/*
 * One-argument callback run when the offer request succeeds. It clears the shared in-progress
 * flag, records the offer's message id in the shared PendingOfferState, runs the supplied
 * no-argument callback and finally dismisses the dialog.
 */
package app.chat.offer;

import android.app.Dialog;

import de.brivoza.app.model.firebase.chat.PendingOffer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OnOfferAcceptedAction extends Lambda implements Function1 {
    public final Dialog $dialog;
    public final PendingOffer $offer;
    public final Function0<Unit> $onSuccess;
    public final PendingOfferState $state;

    public OnOfferAcceptedAction(PendingOfferState pendingOfferState, PendingOffer pendingOffer, Function0<Unit> noArgFunction, Dialog dialog) {
        super(1);
        this.$state = pendingOfferState;
        this.$offer = pendingOffer;
        this.$onSuccess = noArgFunction;
        this.$dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        // The flag is cleared first, so the state is idle even if the callback below throws. The
        // argument itself is only null-checked and never read.
        this.$state.inProgress.set(false);
        this.$state.offerMessageId = this.$offer.getOfferMessageId();
        this.$onSuccess.invoke();
        this.$dialog.dismiss();
        return Unit.INSTANCE;
    }
}

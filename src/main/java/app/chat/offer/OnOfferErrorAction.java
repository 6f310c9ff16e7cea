/*
 * Failure counterpart of the accept callback: given an ApiException, it clears the shared
 * in-progress flag, forwards the error to the supplied handler and dismisses the dialog. It leaves
 * the stored offer message id untouched.
 */
package app.chat.offer;

import android.app.Dialog;

import app.api.ApiException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OnOfferErrorAction extends Lambda implements Function1 {
    public final Dialog $dialog;
    public final Function1<ApiException, Unit> $onError;
    public final PendingOfferState $state;

    public OnOfferErrorAction(PendingOfferState pendingOfferState, Function1<? super ApiException, Unit> function1, Dialog dialog) {
        super(1);
        this.$state = pendingOfferState;
        this.$onError = (Function1<ApiException, Unit>) function1;
        this.$dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiException apiException2 = (ApiException) obj;
        Intrinsics.checkNotNullParameter(apiException2, "error");
        // The flag is reset before notifying, so the state is already idle by the time the error
        // handler runs.
        this.$state.inProgress.set(false);
        this.$onError.invoke(apiException2);
        this.$dialog.dismiss();
        return Unit.INSTANCE;
    }
}

/*
 * Success callback for the PayPal request; its argument is only null-checked. It hides progress on
 * the activity, sets the view model's loading indicator to 1, clears the busy flag and finishes
 * the activity with an OK result, in that order.
 */
package app.paypal;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OnPaymentCompleteAction extends Lambda implements Function1 {
    public final PayPalViewModel $viewModel;

    public OnPaymentCompleteAction(PayPalViewModel payPalViewModel) {
        super(1);
        this.$viewModel = payPalViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        this.$viewModel.withContext(HideLoadingAction.INSTANCE);
        this.$viewModel.loadingIndicator.set(1);
        this.$viewModel.busy.set(false);
        this.$viewModel.withContext(FinishWithResultAction.INSTANCE);
        return Unit.INSTANCE;
    }
}

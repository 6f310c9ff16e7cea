/*
 * Error callback for the PayPal request. It hides progress, sets the loading indicator to 1 and
 * clears the busy flag just as the success path does. Instead of finishing the activity, it posts
 * the exception's resolved message, built from the payment-request error resource, to the view
 * model's message queue.
 */
package app.paypal;

import app.api.ApiException;

import de.brivoza.app.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OnPaymentErrorAction extends Lambda implements Function1 {
    public final PayPalViewModel $viewModel;

    public OnPaymentErrorAction(PayPalViewModel payPalViewModel) {
        super(1);
        this.$viewModel = payPalViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiException apiException2 = (ApiException) obj;
        Intrinsics.checkNotNullParameter(apiException2, "e");
        this.$viewModel.withContext(ResetLoadingAction.INSTANCE);
        this.$viewModel.loadingIndicator.set(1);
        this.$viewModel.busy.set(false);
        this.$viewModel.messageQueue.post(apiException2.resolveMessage(R.string.paypal_error_unable_to_request_payment));
        return Unit.INSTANCE;
    }
}

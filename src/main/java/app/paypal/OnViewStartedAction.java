/*
 * No-argument callback that runs the keyboard action on the activity, which hides the keyboard and
 * shows progress, and then sets the loading indicator to 3.
 */
package app.paypal;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class OnViewStartedAction extends Lambda implements Function0 {
    public final PayPalViewModel $viewModel;

    public OnViewStartedAction(PayPalViewModel payPalViewModel) {
        super(0);
        this.$viewModel = payPalViewModel;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.withContext(HideKeyboardAction.INSTANCE);
        this.$viewModel.loadingIndicator.set(3);
        return Unit.INSTANCE;
    }
}

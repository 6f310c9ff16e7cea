/*
 * Shared single-instance callback that hides the progress indicator on the PayPal activity. The
 * success callback uses it, and its body matches the reset action used on errors.
 */
package app.paypal;

import app.util.ResourceUtils;

import de.brivoza.app.ui.claim_coins.payment.paypal.PayPalActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HideLoadingAction extends Lambda implements Function1 {
    public static final HideLoadingAction INSTANCE = new HideLoadingAction();

    public HideLoadingAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PayPalActivity payPalActivity = (PayPalActivity) obj;
        Intrinsics.checkNotNullParameter(payPalActivity, "$this$onUI");
        ResourceUtils.hideProgress(payPalActivity);
        return Unit.INSTANCE;
    }
}

/*
 * Shared single-instance callback run against the PayPal activity. It sets result code -1, which
 * is Activity.RESULT_OK on Android, and then finishes the activity so the caller receives that
 * result.
 */
package app.paypal;

import android.app.Activity;

import de.brivoza.app.ui.claim_coins.payment.paypal.PayPalActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class FinishWithResultAction extends Lambda implements Function1 {
    public static final FinishWithResultAction INSTANCE = new FinishWithResultAction();

    public FinishWithResultAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Activity payPalActivity = (PayPalActivity) obj;
        Intrinsics.checkNotNullParameter(payPalActivity, "$this$onUI");
        payPalActivity.setResult(-1);
        payPalActivity.finish();
        return Unit.INSTANCE;
    }
}

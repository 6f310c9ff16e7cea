/*
 * Shared single-instance callback run against the PayPal activity. It hides the soft keyboard,
 * clears focus from whichever view currently holds it, and then shows the progress indicator.
 */
package app.paypal;

import android.app.Activity;
import android.view.View;

import app.util.ResourceUtils;

import de.brivoza.app.ui.claim_coins.payment.paypal.PayPalActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class HideKeyboardAction extends Lambda implements Function1 {
    public static final HideKeyboardAction INSTANCE = new HideKeyboardAction();

    public HideKeyboardAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Activity payPalActivity = (PayPalActivity) obj;
        Intrinsics.checkNotNullParameter(payPalActivity, "$this$onUI");
        ResourceUtils.hideKeyboard(payPalActivity);
        View currentFocus = payPalActivity.getCurrentFocus();
        // getCurrentFocus returns null when no view has focus, and in that case clearing is
        // skipped.
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        ResourceUtils.showProgress(payPalActivity);
        return Unit.INSTANCE;
    }
}

/*
 * Single shared function that calls FragmentExtensions.hide on the rate dialog fragment; the like
 * error handler in ShopCallbacks runs it first, before the error toast and dismissal.
 */
package app.review2;

import app.ui.FragmentExtensions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HideRateAction extends Lambda implements Function1 {
    public static final HideRateAction instance;

    static {
        instance = new HideRateAction();
    }

    public HideRateAction() {
        super(1);
    }

    @Override
    public Object invoke(Object object0) {
        RateDialogFragment onUI = (RateDialogFragment) object0;
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        FragmentExtensions.hide(onUI);
        return Unit.INSTANCE;
    }
}

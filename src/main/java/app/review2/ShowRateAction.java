/*
 * Single shared function that marks the rate dialog as dismissed and closes it; the flag is set
 * first because onDestroyView reads it to ask the host presenter for the review dialog.
 */
package app.review2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ShowRateAction extends Lambda implements Function1 {
    public static final ShowRateAction instance;

    static {
        instance = new ShowRateAction();
    }

    public ShowRateAction() {
        super(1);
    }

    @Override
    public Object invoke(Object object0) {
        RateDialogFragment onUI = (RateDialogFragment) object0;
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        onUI.dismissed = true;
        onUI.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}

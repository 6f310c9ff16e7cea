package app.review2;

import app.ui.FragmentExtensions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Used after a successful like to close the rate dialog.
 */
public final class DismissRateAction extends Lambda implements Function1 {
    public static final DismissRateAction instance;

    static {
        instance = new DismissRateAction();
    }

    public DismissRateAction() {
        super(1);
    }

    @Override
    public Object invoke(Object object0) {
        RateDialogFragment onUI = (RateDialogFragment) object0;
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        FragmentExtensions.dismiss(onUI);
        return Unit.INSTANCE;
    }
}

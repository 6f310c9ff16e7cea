package app.review2;

import app.ui.FragmentExtensions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Used when the like is sent, to take the rate dialog from the screen until the answer comes.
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

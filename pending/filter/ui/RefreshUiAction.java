package filter.ui;

import app.ui.filter.FilterFragment;

import mh.Unit;

import u.Intrinsics;

import kotlin.jvm.functions.Function1;

import yh.Lambda;

/**
 * Keeps no state, so one shared INSTANCE serves every call; it only opens country selection on the
 * given fragment.
 */
public final class RefreshUiAction extends Lambda implements Function1 {
    public static final RefreshUiAction INSTANCE;

    static {
        RefreshUiAction refreshUiAction = new RefreshUiAction();
        INSTANCE = refreshUiAction;
    }

    @Override
    public Object invoke(Object obj) {
        FilterFragment onUI = (FilterFragment) obj;
        Intrinsics.o(onUI, "$this$onUI");
        onUI.openCountrySelection();
        return Unit.a;
    }

    public RefreshUiAction() {
        super(1);
    }
}

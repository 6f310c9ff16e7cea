/*
 * Stateless function object, shared through INSTANCE, that tells the filter fragment it is applied
 * to to open country selection. It reads no view-model state and returns Unit.
 */
package filter.ui;

import app.ui.filter.FilterFragment;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class RefreshUiAction extends Lambda implements Function1 {
    public static final RefreshUiAction INSTANCE;

    static {
        RefreshUiAction refreshUiAction = new RefreshUiAction();
        INSTANCE = refreshUiAction;
    }

    @Override
    public Object invoke(Object obj) {
        FilterFragment onUI = (FilterFragment) obj;
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        onUI.openCountrySelection();
        return Unit.INSTANCE;
    }

    public RefreshUiAction() {
        super(1);
    }
}

/*
 * Ends the filter screen, returning the view model's current Filter to the caller. It puts the
 * Filter into a new intent under EXTRA_FILTER_INFO, sets that intent as the host activity's result
 * and finishes the activity.
 */
package filter.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.ui.filter.FilterFragment;

import de.brivoza.app.model.filter.Filter;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class FilterResultAction extends Lambda implements Function1 {
    public final FilterViewModel viewModel;

    public FilterResultAction(FilterViewModel filterViewModel) {
        super(1);
        this.viewModel = filterViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Fragment onUI = (FilterFragment) obj;
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        Filter filter = this.viewModel.filter;
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intent putExtra = new Intent().putExtra("EXTRA_FILTER_INFO", filter);
        Intrinsics.checkNotNullExpressionValue(putExtra, "Intent().putExtra(EXTRA_FILTER_INFO, filter)");
        Activity activity = onUI.getActivity();
        if (activity != null) {
            // -1 is Activity.RESULT_OK. The result has to be set before finish so the caller
            // receives it, and a detached fragment skips both steps.
            activity.setResult(-1, putExtra);
        }
        Activity activity2 = onUI.getActivity();
        if (activity2 != null) {
            activity2.finish();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Opens the filter screen with the presenter's current filter as the EXTRA_FILTER_INFO extra.
 * Request code 0 sends the chosen filter back to the fragment's onActivityResult, which reads the
 * same extra and refetches when the filter has changed.
 */
package browse;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import de.brivoza.app.model.filter.Filter;
import de.brivoza.app.ui.filter.FilterActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenFilterLambda extends Lambda<Unit> implements Function1<BaseBrowsingFragment, Unit> {

    public final UserBrowseViewModel<BaseBrowsingFragment> presenter;

    @Override
    public Unit invoke(BaseBrowsingFragment fragment) {
        Filter filter = presenter.filter;
        Context context = fragment.getContext();
        // A fragment that is not attached has no context, and the call then does nothing.
        if (context != null) {
            Log.d("STATE", "getIntent FilterActivity");
            Intent intent = new Intent(context, FilterActivity.class).putExtra("EXTRA_FILTER_INFO", filter);
            // Started from the fragment, so the result goes to its onActivityResult, which only
            // acts on code 0.
            fragment.startActivityForResult(intent, 0);
        }
        return Unit.INSTANCE;
    }

    public OpenFilterLambda(UserBrowseViewModel<BaseBrowsingFragment> presenter) {
        super(1);
        this.presenter = presenter;
    }
}

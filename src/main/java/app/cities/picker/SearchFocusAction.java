/*
 * Moves focus to the query field of the city selection screen. It then posts a DeferredRunner,
 * built from the fragment and 11, to run 200 ms later. Because the class holds no state, the
 * shared INSTANCE can serve every caller.
 */
package app.cities.picker;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import cityselection.CitySelectionFragment;

import de.brivoza.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.collection.DeferredRunner;

public final class SearchFocusAction extends Lambda<Unit> implements Function1<CitySelectionFragment, Unit> {

    public static final SearchFocusAction INSTANCE = new SearchFocusAction();

    public SearchFocusAction() {
        super(1);
    }

    @Override
    public Unit invoke(final CitySelectionFragment onUI) {
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        // The view is cast to EditText, so R.id.query must be an EditText.
        final View query = onUI.findCachedView(R.id.query);
        ((EditText) query).requestFocus();

        // Run the follow-up action after 200 ms
        new Handler().postDelayed(new DeferredRunner(onUI, 11), 200L);
        return Unit.INSTANCE;
    }
}

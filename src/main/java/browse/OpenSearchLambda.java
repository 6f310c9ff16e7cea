/*
 * Opens the search screen from the host activity with request code 1, and does nothing when the
 * fragment is detached.
 */
package browse;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import de.brivoza.app.ui.search.SearchActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenSearchLambda extends Lambda<Unit> implements Function1<BaseBrowsingFragment, Unit> {

    /**
     * The callback holds no state, so one shared instance serves every fragment.
     */
    public static final OpenSearchLambda INSTANCE = new OpenSearchLambda();

    @Override
    public Unit invoke(BaseBrowsingFragment fragment) {
        ComponentActivity activity = fragment.getActivity();
        // The activity is used for the call, so the result goes to the activity's onActivityResult
        // and not to BrowsingFragment's.
        if (activity != null) {
            activity.startActivityForResult(new Intent(fragment.getActivity(), SearchActivity.class), 1);
        }
        return Unit.INSTANCE;
    }

    public OpenSearchLambda() {
        super(1);
    }
}

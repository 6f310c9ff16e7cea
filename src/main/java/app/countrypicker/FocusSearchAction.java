/*
 * Single shared function run on the country selection fragment that puts focus on the query field
 * and, 200 ms later, runs a DelayedRunnable with the fragment.
 */
package app.countrypicker;

import android.os.Handler;
import android.widget.EditText;

import app.countryselection.ui.CountrySelectionFragment;
import androidx.collection.DelayedRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FocusSearchAction extends Lambda implements Function1 {
    public static final FocusSearchAction instance;

    static {
        instance = new FocusSearchAction();
    }

    public FocusSearchAction() {
        super(1);
    }

    @Override
    public Object invoke(Object object0) {
        CountrySelectionFragment onUI = (CountrySelectionFragment) object0;
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        ((EditText) onUI.findCachedViewById(de.brivoza.app.R.id.query)).requestFocus();
        // new Handler() binds to the calling thread's Looper, so this has to run on a thread that
        // has one, such as the main thread.
        new Handler().postDelayed(new DelayedRunnable(onUI, 11), 200L);
        return Unit.INSTANCE;
    }
}

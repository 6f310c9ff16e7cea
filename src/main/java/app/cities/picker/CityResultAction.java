/*
 * Returns a chosen city to the calling activity. It hides the keyboard, sets RESULT_OK with the
 * city in the "EXTRA_CITY" extra, and then finishes the activity. Each step reads getActivity
 * again and skips itself when it is null, so a detached fragment only reaches the keyboard call.
 */
package app.cities.picker;

import android.app.Activity;
import android.content.Intent;

import cityselection.CitySelectionFragment;

import app.util.ResourceUtils;

import de.brivoza.app.model.common.cities.City;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CityResultAction extends Lambda<Unit> implements Function1<CitySelectionFragment, Unit> {

    public final City city;

    public CityResultAction(final City city) {
        super(1);
        this.city = city;
    }

    @Override
    public Unit invoke(final CitySelectionFragment onUI) {
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        final City city = this.city;
        Intrinsics.checkNotNullParameter(city, "city");
        ResourceUtils.hideKeyboard(onUI.getActivity());
        final Activity activity = onUI.getActivity();
        if (activity != null) {
            // The result is set before finish so the caller receives the city with RESULT_OK.
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_CITY", city));
        }

        final Activity activity1 = onUI.getActivity();
        if (activity1 != null) {
            activity1.finish();
        }
        return Unit.INSTANCE;
    }
}

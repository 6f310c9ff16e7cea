/*
 * Runs on the country selection fragment once a country is picked: it hides the keyboard, sets the
 * activity result with the country under "EXTRA_COUNTRY" and finishes the activity, so the screen
 * that started it receives the choice.
 */
package app.countrypicker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.countryselection.ui.CountrySelectionFragment;
import app.util.ResourceUtils;
import de.brivoza.app.model.common.cities.Country;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CountrySelectedAction extends Lambda implements Function1 {
    public final Country country;

    public CountrySelectedAction(Country country) {
        super(1);
        this.country = country;
    }

    @Override
    public Object invoke(Object object0) {
        Fragment onUI = (CountrySelectionFragment) object0;
        Intrinsics.checkNotNullParameter(onUI, "$this$onUI");
        Country country = this.country;
        Intrinsics.checkNotNullParameter(country, "country");
        ResourceUtils.hideKeyboard(onUI.getActivity());
        Intent intent = new Intent().putExtra("EXTRA_COUNTRY", country);
        Intrinsics.checkNotNullExpressionValue(intent, "Intent().putExtra(EXTRA_COUNTRY, country)");
        // getActivity is read again for each step, and a step is skipped when the fragment has no
        // activity.
        Activity activity0 = onUI.getActivity();
        if(activity0 != null) {
            // -1 is Activity.RESULT_OK; the result is set before finish so it goes out with the
            // closing activity.
            activity0.setResult(-1, intent);
        }
        Activity activity1 = onUI.getActivity();
        if(activity1 != null) {
            activity1.finish();
        }
        return Unit.INSTANCE;
    }
}

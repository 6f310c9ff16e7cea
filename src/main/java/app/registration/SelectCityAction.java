/*
 * Action, run against the registration fragment, that starts city selection for the country stored
 * in the view model; if no country has been chosen yet, it shows a dialog asking for one instead.
 * The country is the value CountrySelectedHandler writes.
 */
package app.registration;

import android.content.Context;

import de.brivoza.app.R;
import de.brivoza.app.model.common.cities.Country;
import de.brivoza.app.ui.city_selection.CitySelectionActivity;

import app.dialogs.AlertDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.registration.ui.DismissOnResult;
import app.registration.ui.RegistrationFragment;

public final class SelectCityAction extends Lambda implements Function1 {
    public final RegistrationViewModel owner;

    public SelectCityAction(RegistrationViewModel viewModel) {
        super(1);
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        RegistrationFragment registrationFragment = (RegistrationFragment) obj;
        Intrinsics.checkNotNullParameter(registrationFragment, "$this$onUI");
        Object value = this.owner.country.get();
        // A null country means CountrySelectedHandler has not stored one; the dialog's
        // DismissOnResult callback is bound to this fragment.
        if (value == null) {
            AlertDialogs.Companion companion = AlertDialogs.companion;
            Context context = registrationFragment.getContext();
            if (context != null) {
                companion.showDialogWithDefaults(context, R.string.registration_dialog_select_country_title, R.string.registration_dialog_select_country_message, R.string.common_ok, R.string.common_empty, new DismissOnResult(registrationFragment), 1);
            }
        } else {
            Country localCountry = (Country) value;
            String countryId = localCountry.getCountryId();
            Context context = registrationFragment.getContext();
            if (context != null) {
                // The result returns to the fragment's onActivityResult with request code 2, so
                // that code must match what the fragment checks; the country's id goes into the
                // intent.
                registrationFragment.startActivityForResult(CitySelectionActivity.createIntent(context, countryId, false), 2);
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Starts CitySelectionActivity from the edit profile screen under request code 2. The list is
 * filtered to the country currently held in the view model, and the all-cities option is off.
 */
package app.profile;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import de.brivoza.app.model.common.cities.Country;
import de.brivoza.app.ui.city_selection.CitySelectionActivity;
import de.brivoza.app.ui.edit_profile.EditProfileActivity;

public final class CityPickerLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        ComponentActivity it = (EditProfileActivity) o;
        int requestCode = 2;
        Country country = viewModel.country.get();
        // With no country chosen yet, the filter extra is put as a null string.
        String countryId = country != null ? country.getCountryId() : null;
        boolean showAllCities = false;
        Intent i = new Intent(it, CitySelectionActivity.class)
                .putExtra("EXTRA_FILTERED_COUNTRY_ID", countryId)
                .putExtra("EXTRA_SHOW_ALL_CITIES", showAllCities);
        it.startActivityForResult(i, requestCode);
        return kotlin.Unit.INSTANCE;
    }

    public CityPickerLauncher(EditProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}

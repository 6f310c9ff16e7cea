/*
 * Starts CountrySelectionActivity from the edit profile screen under request code 3, with the
 * all-countries option off. One stateless INSTANCE serves every call.
 */
package app.profile;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import de.brivoza.app.ui.country_selection.CountrySelectionActivity;
import de.brivoza.app.ui.edit_profile.EditProfileActivity;

public final class CountryPickerLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CountryPickerLauncher INSTANCE = new CountryPickerLauncher();

    @Override
    public Object invoke(Object o) {
        ComponentActivity context = (EditProfileActivity) o;
        int requestCode = 3;
        boolean showAllCities = false;
        Intent i = new Intent(context, CountrySelectionActivity.class)
                .putExtra("EXTRA_SHOW_ALL_COUNTRIES", showAllCities);
        // Code 3 keeps this result apart from the city picker's code 2 when results reach the
        // activity.
        context.startActivityForResult(i, requestCode);
        return kotlin.Unit.INSTANCE;
    }

    public CountryPickerLauncher() {
        super(1);
    }
}

/*
 * Sets the view model's city to one saved in the instance state, or else to the default city
 * passed in. It then loads the default city's country in the current language and hands it to
 * CountryRestoreHandler.
 */
package app.profile;

import android.os.Bundle;

import app.locale.LanguageSettings;

import de.brivoza.app.model.common.cities.City;

public final class CityRestoreHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileViewModel viewModel;
    public final Bundle savedState;

    @Override
    public Object invoke(Object o) {
        City defaultCity = (City) o;
        City restored;
        if (savedState == null || (restored = (City) savedState.getParcelable("EXTRA_CITY")) == null) {
            restored = defaultCity;
        }
        viewModel.city.set(restored);

        // The lookup uses defaultCity's country id even when a saved city was applied; defaultCity
        // must be non-null, or this call throws NullPointerException.
        viewModel.profileRepository.loadCountryAsync(
                defaultCity.getCountryId(),
                LanguageSettings.INSTANCE.getLanguage(),
                new CountryRestoreHandler(viewModel, savedState)
        );
        return kotlin.Unit.INSTANCE;
    }

    public CityRestoreHandler(EditProfileViewModel viewModel, Bundle savedState) {
        super(1);
        this.viewModel = viewModel;
        this.savedState = savedState;
    }
}

/*
 * Sets the view model's country once the lookup started by CityRestoreHandler delivers it. A
 * country saved under EXTRA_COUNTRY in the instance state takes precedence over the loaded one.
 */
package app.profile;

import android.os.Bundle;

import de.brivoza.app.model.common.cities.Country;

public final class CountryRestoreHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileViewModel viewModel;
    public final Bundle savedState;

    @Override
    public Object invoke(Object o) {
        Country c = (Country) o;
        // A null bundle, or a bundle without a saved country, keeps the loaded country.
        if (savedState != null) {
            Country restored = (Country) savedState.getParcelable("EXTRA_COUNTRY");
            if (restored != null) {
                c = restored;
            }
        }
        viewModel.country.set(c);
        return kotlin.Unit.INSTANCE;
    }

    public CountryRestoreHandler(EditProfileViewModel viewModel, Bundle savedState) {
        super(1);
        this.viewModel = viewModel;
        this.savedState = savedState;
    }
}

/*
 * Writes a country the user selected into the view model's country field, replacing the previous
 * value; a null argument is stored as null.
 */
package app.profile;

import de.brivoza.app.model.common.cities.Country;

public final class CountrySelectedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        Country c = (Country) o;
        viewModel.country.set(c);
        return kotlin.Unit.INSTANCE;
    }

    public CountrySelectedHandler(EditProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}

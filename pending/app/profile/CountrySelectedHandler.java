package app.profile;

import de.brivoza.app.model.common.cities.Country;

public final class CountrySelectedHandler extends yh.g_2 implements xh.l_2 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        Country c = (Country) o;
        // Stores the selected country, which may be null.
        viewModel.country.set(c);
        return mh.g_2.a;
    }

    public CountrySelectedHandler(EditProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}

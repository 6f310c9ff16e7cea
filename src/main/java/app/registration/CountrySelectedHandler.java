/*
 * Callback that stores the chosen Country in the owning view model's country field, which
 * SelectCityAction reads to choose between asking for a country and opening city selection.
 */
package app.registration;

import de.brivoza.app.model.common.cities.Country;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountrySelectedHandler extends Lambda implements Function1 {
    public final RegistrationViewModel owner;

    public CountrySelectedHandler(RegistrationViewModel viewModel) {
        super(1);
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Country localCountry = (Country) obj;
        Intrinsics.checkNotNullParameter(localCountry, "c");
        this.owner.country.set(localCountry);
        return Unit.INSTANCE;
    }
}

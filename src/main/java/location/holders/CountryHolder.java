/*
 * List row holder for a country entry that keeps the row's binding and a CityDatabase;
 * CityNameCallback writes city names into this binding.
 */
package location.holders;

import app.cities.CityDatabase;
import app.databinding.BrowsedUserBinding3;

public final class CountryHolder extends LocationHolder {
    public final BrowsedUserBinding3 binding;
    public final CityDatabase countryDb;

    public CountryHolder(BrowsedUserBinding3 binding3,
            CityDatabase cityDatabase) {
        super(binding3.getRoot());
        // binding3 is already dereferenced above, so a null binding fails there.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cityDatabase, "countryDbWrapper");
        this.binding = binding3;
        this.countryDb = cityDatabase;
    }

}

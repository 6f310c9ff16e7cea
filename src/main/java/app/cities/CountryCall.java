/*
 * Runs CityDatabase.getCountry for the stored id and locale; loadCountryAsync wraps it so the
 * query runs on the io scheduler. getCountry applies the English fallback and turns query errors
 * into an empty Country.
 */
package app.cities;

import java.util.concurrent.Callable;

public final class CountryCall implements Callable {

    public final CityDatabase database;
    public final String countryId;
    public final String locale;

    public CountryCall(CityDatabase database, String countryId, String locale) {
        this.database = database;
        this.countryId = countryId;
        this.locale = locale;
    }

    @Override
    public final Object call() {
        CityDatabase database = this.database;
        String countryId = this.countryId;
        String locale = this.locale;
        return database.getCountry(countryId, locale);
    }
}

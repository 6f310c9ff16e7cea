/*
 * Runs CityDatabase.getCityInfo for the stored id with the locale fixed to en, so it yields the
 * English name and region.
 */
package app.cities;

import java.util.concurrent.Callable;

public final class CityInfoEnCall implements Callable {

    public final CityDatabase database;
    public final String cityId;

    public CityInfoEnCall(CityDatabase database, String cityId) {
        this.database = database;
        this.cityId = cityId;
    }

    @Override
    public final Object call() {
        CityDatabase database = this.database;
        String cityId = this.cityId;
        return database.getCityInfo(cityId, "en");
    }
}

/*
 * Runs CityDatabase.getCityInfo for the stored id and locale; loadCityInfoAsync wraps it in
 * Single.fromCallable so the query runs on the io scheduler. getCityInfo catches query errors
 * itself.
 */
package app.cities;

import java.util.concurrent.Callable;

public final class CityInfoCall implements Callable {

    public final CityDatabase database;
    public final String cityId;
    public final String locale;

    public CityInfoCall(CityDatabase database, String cityId, String locale) {
        this.database = database;
        this.cityId = cityId;
        this.locale = locale;
    }

    @Override
    public final Object call() {
        CityDatabase database = this.database;
        String cityId = this.cityId;
        String locale = this.locale;
        return database.getCityInfo(cityId, locale);
    }
}

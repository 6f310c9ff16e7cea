package app.search;

import android.database.Cursor;

import app.cities.CityDatabase;
import app.locale.LanguageSettings;

import de.brivoza.app.model.common.cities.City;

import java.util.concurrent.Callable;

/**
 * Reads one value from the city database for two captured values; {@code kind} selects which.
 * Values of other types than the kind expects fail with ClassCastException.
 */
public final class CitySearchTask implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CitySearchTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        switch (kind) {
            default: {
                // 1: the city with the given id, named in the app's language when the database has
                // that row and in English otherwise. An unknown id, or a failed read, gives a city
                // with that id and empty names.
                CityDatabase database = (CityDatabase) this.first;
                String cityId = (String) this.second;
                String locale = LanguageSettings.INSTANCE.getLanguage();
                Cursor cursor = null;
                try {
                    cursor = database.getReadableDatabase().rawQuery(
                            "SELECT _id, cityName, cityRegion, countryId, isLargeCity FROM city WHERE _id=? AND locale IN (?, 'en') "
                                    + "ORDER BY locale=='en' LIMIT 1", new String[]{cityId, locale});
                    if (cursor.moveToFirst()) {
                        String cityName = cursor.getString(cursor.getColumnIndex("cityName"));
                        String cityRegion = cursor.getString(cursor.getColumnIndex("cityRegion"));
                        String countryId = cursor.getString(cursor.getColumnIndex("countryId"));
                        boolean isLargeCity = cursor.getInt(cursor.getColumnIndex("isLargeCity")) != 0;
                        return new City(cityId, cityName != null ? cityName : "", cityRegion != null ? cityRegion : "",
                                countryId != null ? countryId : "", "", isLargeCity, null);
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return new City(cityId, "", "", "", "", false, null);
            }
        }
    }
}

/*
 * Returns one page of up to 30 cities in one country whose name starts with the query, taking each
 * city's row in the requested locale when one exists and its English row otherwise. Each row
 * becomes a City carrying the call's countryId; rows with a blank id are skipped. No rows give an
 * empty list, and an exception returns whatever was collected before it.
 */
package app.cities;

import android.database.Cursor;

import de.brivoza.app.model.common.cities.City;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.text.StringsKt;

public final class CitySearchCall implements Callable {

    public final CityDatabase database;
    public final String query;
    public final int page;
    public final String locale;
    public final String countryId;

    public CitySearchCall(CityDatabase database, String query, int page, String locale, String countryId) {
        this.database = database;
        this.query = query;
        this.page = page;
        this.locale = locale;
        this.countryId = countryId;
    }

    @Override
    public final Object call() {
        CityDatabase database = this.database;
        String query = this.query;
        int page = this.page;
        String locale = this.locale;
        String countryId = this.countryId;
        ArrayList<City> result = new ArrayList<>();
        // Rows skipped before this page: page 0 starts at 0, page 2 at 60.
        int index = page * 30;
        Cursor cursor = null;
        try {
            // For each city in the country, the subquery sets localized to 1 when a row in the
            // requested locale exists; the join then keeps only rows whose locale match equals
            // that flag. Localized rows sort before English ones, then by a first-character
            // comparison, then by name.
            String sql = "SELECT DISTINCT city._id, cityName, cityRegion, isLargeCity FROM "
                    + "(   SELECT _id, MAX(locale=?) as localized    FROM city    "
                    + "WHERE countryId=?    GROUP BY _id) grouped JOIN city ON "
                    + "city._id = grouped._id AND (city.locale=?)=grouped.localized "
                    + "WHERE cityName Like ? AND locale in (?, "
                    + "'en')"
                    + "ORDER BY city.locale=='en', SUBSTR(city.cityName, 1, 1) <= '\u0250', "
                    + "city.cityName"
                    + " LIMIT 30 OFFSET " + index;
            // Order must follow the placeholders: locale, country, locale, name prefix, locale.
            // Appending % makes LIKE a prefix match, e.g. query Ber gives Ber%.
            String[] args = new String[]{locale, countryId, locale, query + "%", locale};
            cursor = database.getReadableDatabase().rawQuery(sql, args);
            if (!cursor.moveToFirst()) {
                result = new ArrayList<>();
                return result;
            }
            while (true) {
                // The loop ends once the cursor moves past the last row.
                if (cursor.isAfterLast()) return result;

                String cityId = cursor.getString(cursor.getColumnIndex("_id"));
                if (cityId == null) {
                    cityId = "";
                }

                if (!StringsKt.isBlank(cityId)) {
                    String cityName = cursor.getString(cursor.getColumnIndex("cityName"));
                    if (cityName == null) {
                        cityName = "";
                    }
                    String cityRegion = cursor.getString(cursor.getColumnIndex("cityRegion"));
                    if (cityRegion == null) {
                        cityRegion = "";
                    }

                    // The stored integer becomes a boolean: any nonzero value is true.
                    boolean isLargeCity = cursor.getInt(cursor.getColumnIndex("isLargeCity")) != 0;

                    ArrayList<City> arrayList = result;
                    City city = new City(cityId, cityName, cityRegion, countryId, "", isLargeCity, null);

                    arrayList.add(city);
                }
                cursor.moveToNext();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}

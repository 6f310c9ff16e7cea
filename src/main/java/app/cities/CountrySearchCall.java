/*
 * Lists countries whose localized or English name starts with the query, ordered by localized name
 * then English name. Each row becomes a Country using the localized name, the English name when
 * that is blank, and an empty string when both are missing; rows with a null or blank id are
 * skipped. No match returns Kotlin's EmptyList, and an exception returns the countries collected
 * so far.
 */
package app.cities;

import android.database.Cursor;

import de.brivoza.app.model.common.cities.Country;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class CountrySearchCall implements Callable {

    public final CityDatabase database;
    public final String locale;
    public final String query;

    public CountrySearchCall(CityDatabase database, String locale, String query) {
        this.database = database;
        this.locale = locale;
        this.query = query;
    }

    @Override
    public final Object call() {
        CityDatabase database = this.database;
        String locale = this.locale;
        String query = this.query;
        List result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // the locale is a column name, so it cannot be bound as an argument
            String sql = "SELECT _id,  "
                    + locale
                    + ", en, flagUrl FROM country WHERE "
                    + locale
                    + " LIKE ? OR en LIKE ? ORDER BY "
                    + locale
                    + ", en";
            // Both LIKE clauses get the same prefix, so Ger% matches a country by its English name
            // even when its localized name starts differently.
            String[] args = new String[]{query + "%", query + "%"};
            cursor = database.getReadableDatabase().rawQuery(sql, args);
            if (!cursor.moveToFirst()) {
                // This is the shared immutable Kotlin empty list, not the ArrayList returned in
                // the other cases.
                return EmptyList.INSTANCE;
            } else {
                while (!cursor.isAfterLast()) {
                    String countryId = cursor.getString(cursor.getColumnIndex("_id"));

                    // Rows without a usable id are skipped entirely and never reach the result.
                    boolean blankId = countryId == null || StringsKt.isBlank(countryId);

                    if (!blankId) {
                        String localizedName = cursor.getString(cursor.getColumnIndex(locale));
                        String enName = cursor.getString(cursor.getColumnIndex("en"));
                        String flagUrl = cursor.getString(cursor.getColumnIndex("flagUrl"));
                        String name = localizedName;
                        // fall back to the English name when there is no localized one
                        if (localizedName == null || StringsKt.isBlank(localizedName)) {
                            name = enName;
                        }
                        String safeId;
                        if (countryId == null) {
                            safeId = "";
                        } else {
                            safeId = countryId;
                        }
                        String safeName;
                        // name is still null here only when both the localized and English columns
                        // are null.
                        if (name == null) {
                            safeName = "";
                        } else {
                            safeName = name;
                        }
                        String flag_url;
                        if (flagUrl == null) {
                            flag_url = "";
                        } else {
                            flag_url = flagUrl;
                        }
                        Country country = new Country(safeId, safeName, flag_url);
                        result.add(country);
                    }
                    cursor.moveToNext();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}

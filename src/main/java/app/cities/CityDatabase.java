/*
 * Opens a bundled SQLite asset of cities and countries, created once on first use through instance
 * and CityDatabaseInitializer. getCountry and getCityInfo query it directly and return fallback
 * values instead of throwing. The async methods wrap Callables in RxJava Singles, run the query on
 * the io scheduler and pass the result to the caller's callback on the Android main thread through
 * small Consumer adapters; errors go to RxJava's missing-error handler, never to the callback.
 */
package app.cities;

import android.content.Context;
import android.database.Cursor;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import de.brivoza.app.model.common.cities.City;
import de.brivoza.app.model.common.cities.CityBasicInfo;
import de.brivoza.app.model.common.cities.Country;

import app.data.CallbackDispatcher;
import app.api.CallbackConsumer;
import app.api.ErrorAwareCallback;
import app.search.CitySearchTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * SQLite database of cities
 */
public final class CityDatabase extends SQLiteAssetHelper {

    public static final CityDatabase NONE = null;

    /**
     * The request callbacks read it where Kotlin read the companion; like NONE it holds no database
     * (getInstance opens it).
     */
    public static final CityDatabase INSTANCE = NONE;

    /**
     * Kotlin's lazy with a plain initializer is synchronized, so the database is built once even
     * when several threads ask first.
     */
    public static final Lazy<CityDatabase> instance = LazyKt.lazy(
            CityDatabaseInitializer.INSTANCE);

    public static final CityDatabase getInstance() {
        return instance.getValue();
    }

    public CityDatabase(Context context) {
        // SQLiteAssetHelper opens the asset named database.db; version 2 is compared with the
        // installed copy to decide whether an upgrade runs.
        super(context, "database.db", null, 2);
        // on upgrade, replace the database with the bundled asset
        setForcedUpgrade();
    }

    public final void searchCities(String query, Function1<? super City, Unit> callback) {
        CitySearchTask task = new CitySearchTask(this, query, 1);
        // run on the io scheduler, deliver on the main thread
        io.reactivex.Single single = io.reactivex.Single.fromCallable(task).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        CallbackConsumer onSuccess = new CallbackConsumer(callback, 1);
        // ON_ERROR_MISSING sends any failure to RxJavaPlugins.onError; the callback only ever sees
        // successful results.
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        // The returned Disposable is dropped, so the request cannot be cancelled and the callback
        // still runs if the caller is gone.
        single.observeOn(mainThread).subscribe(onSuccess, onError);
    }

    /**
     * The city with this id, loaded as searchCities loads it; callback gets it on the main thread.
     */
    public final void loadCityAsync(String cityId, Function1<? super City, Unit> callback) {
        searchCities(cityId, callback);
    }

    public final void loadCountryAsync(String countryId, String locale,
                                       Function1<? super Country, Unit> callback) {
        CountryCall call = new CountryCall(this, countryId, locale);
        // run on the io scheduler, deliver on the main thread
        io.reactivex.Single single = io.reactivex.Single.fromCallable(call).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        ErrorAwareCallback onSuccess = new ErrorAwareCallback(callback, 3);
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        single.observeOn(mainThread).subscribe(onSuccess, onError);
    }

    public final void loadCityInfoAsync(String cityId, String locale,
                                        Function1<? super CityBasicInfo, Unit> callback) {
        CityInfoCall infoCall = new CityInfoCall(this, cityId, locale);
        io.reactivex.Single source = io.reactivex.Single.fromCallable(infoCall);
        // flatMap hands the CityBasicInfo from infoCall to CallbackDispatcher, and the Single that
        // dispatcher returns supplies the value the callback receives.
        CallbackDispatcher dispatcher = new CallbackDispatcher(locale, this, cityId, 1);
        // run on the io scheduler, deliver on the main thread
        io.reactivex.Single single = source.flatMap(dispatcher).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        // Kind 0 casts the delivered value to CityBasicInfo before invoking callback.
        ActionConsumer onSuccess = new ActionConsumer(callback, 0);
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        single.observeOn(mainThread).subscribe(onSuccess, onError);
    }

    public final Country getCountry(String countryId, String locale) {
        Country result;
        String countryQ = countryId;

        Cursor cursor = null;
        try {
            // the locale is a column name, so it cannot be bound as an argument
            String sql = "SELECT " + locale + ", flagUrl FROM country WHERE  _id=?";
            cursor = getReadableDatabase().rawQuery(sql, new String[]{countryQ});
            // No row for a non-English locale retries the whole lookup with en. With en and no
            // row, the read below throws and the catch returns a Country with empty name and flag.
            if (!cursor.moveToFirst() && !Intrinsics.areEqual(locale, "en")) {
                // The finally still closes this first cursor after the nested call returns.
                result = getCountry(countryQ, "en");
                return result;
            }
            String name = cursor.getString(cursor.getColumnIndex(locale));
            // A null or blank localized name also falls back: locale de with an empty de column
            // re-queries with en. The nested call never recurses again, because en skips both
            // fallbacks.
            if (name == null || StringsKt.isBlank(name)) {
                if (!Intrinsics.areEqual(locale, "en")) {
                    result = getCountry(countryQ, "en");
                    return result;
                }
            }
            String flagUrl = cursor.getString(cursor.getColumnIndex("flagUrl"));
            if (name == null) {
                name = "";
            }
            if (flagUrl == null) {
                flagUrl = "";
            }
            result = new Country(countryQ, name, flagUrl);
            return result;
        } catch (Exception error) {
            error.printStackTrace();
            return new Country(countryQ, "", "");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public final CityBasicInfo getCityInfo(String cityId, String locale) {
        Cursor cursor = null;
        try {
            // Matches id and locale together; unlike getCountry there is no English fallback here.
            cursor = getReadableDatabase().query(
                    "city",
                    new String[]{"cityName", "cityRegion"},
                    "_id == ? AND locale=?",
                    new String[]{cityId, locale}, null, null, null);
            if (!cursor.moveToFirst()) {
                // No matching row and any exception both give the same fallback object, built with
                // null name and region arguments.
                return new CityBasicInfo(null, null, 3, null);
            }
            String cityName = cursor.getString(cursor.getColumnIndex("cityName"));
            // Null columns become empty strings, so a found row never yields a null name or
            // region.
            if (cityName == null) {
                cityName = "";
            }
            String cityRegion = cursor.getString(cursor.getColumnIndex("cityRegion"));
            if (cityRegion == null) {
                cityRegion = "";
            }
            return new CityBasicInfo(cityName, cityRegion);
        } catch (Exception error) {
            error.printStackTrace();
            return new CityBasicInfo(null, null, 3, null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}

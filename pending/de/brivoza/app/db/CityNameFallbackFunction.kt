/*
 * An RxJava function that turns a city record into a Single, falling back to an English lookup
 * when the localized name is blank.
 */
package de.brivoza.app.db

import de.brivoza.app.model.common.cities.CityBasicInfo
import io.reactivex.Single
import io.reactivex.functions.Function

internal class CityNameFallbackFunction(private val wrapper: CityAndCountryDbWrapper,
                                        private val locale: String,
                                        private val cityId: String) : Function<CityBasicInfo, Single<CityBasicInfo>> {

    override fun apply(cityBasicInfo: CityBasicInfo): Single<CityBasicInfo> {
        // With locale "en" no fallback runs, so a blank English name passes through unchanged;
        // fromCallable defers the lookup until subscription.
        return if (cityBasicInfo.cityName.isBlank() && locale != "en") {
            Single.fromCallable { wrapper.getCityName(cityId, "en") }
        } else {
            Single.just(cityBasicInfo)
        }
    }
}

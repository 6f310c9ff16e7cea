/*
 * Backs a filter screen with observable fields that data binding reads and writes, and converts
 * between those fields and a Filter model. Assigning filterInfo pushes its values into the
 * observables, with ages and distance shifted by offsets. onSaveFilterClick reverses those
 * offsets, writes the values back and hands the filter to the fragment through onUI. Setting city
 * or locationModeEnabled also writes straight into filterInfo, and a non-null city triggers a
 * lookup of its country. init(filter) loads a filter and registers the language observer, which
 * unbind later removes.
 */
package de.brivoza.app.ui.filter

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import android.text.TextUtils
import android.view.View

import de.brivoza.app.R
import de.brivoza.app.db.CityAndCountryDbWrapper
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.model.filter.Filter
import de.brivoza.app.model.filter.Filter.Companion.AGE_DIFF
import de.brivoza.app.model.filter.Filter.Companion.MIN_AGE
import de.brivoza.app.model.filter.Filter.Companion.MIN_DISTANCE
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.filter.fragment.FilterFragment
import de.brivoza.app.util.bindString
import de.brivoza.app.util.helper.LocaleHelper
import de.brivoza.app.util.observers.SyncedObserver
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout.Range
import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout.TextRange

import java.util.Locale

class FilterViewModel(fragment: FilterFragment) : BaseFragmentViewModel<FilterFragment>(fragment) {

    companion object {
        const val M_IN_KM: Int = 1000
    }

    val snackbar: ObservableSnackbar = ObservableSnackbar()

    /**
     * Range values are offsets from MIN_AGE, so the default 0..AGE_DIFF covers the widest age
     * span.
     */
    val ageRange: ObservableField<RangeSeekBarLayout.Range> = ObservableField(
            RangeSeekBarLayout.Range(0, Filter.AGE_DIFF))

    @get:JvmName("getRadius")
    val radius: ObservableInt = ObservableInt()

    @get:JvmName("isOnlyTopRated")
    val isOnlyTopRated: ObservableBoolean = ObservableBoolean()

    @get:JvmName("getCountry")
    val country: ObservableField<Country> = ObservableField()

    val countriesDbWrapper: CityAndCountryDbWrapper = CityAndCountryDbWrapper.instance

    val maxDistanceStr: ObservableField<String> = ObservableField()

    /**
     * Writes through to filterInfo at once, so clearing the city changes the held filter even
     * before saving. The country arrives later, in the lookup callback, and a null city leaves
     * country untouched.
     */
    val city: ObservableField<City> = object : ObservableField<City>() {
        override operator fun set(city: City?) {
            super.set(city)
            filterInfo.city = city
            if (city != null) {
                countriesDbWrapper.getCountryInfoRx(city.countryId, LocaleHelper.getLocaleCode()) {
                    country.set(it)
                }
            }
        }
    }

    val locationModeEnabled: ObservableBoolean = object : ObservableBoolean(true) {
        override operator fun set(isEnabled: Boolean) {
            super.set(isEnabled)
            filterInfo.locationModeEnabled = isEnabled
        }
    }

    /**
     * Re-notifying city and country makes bound views redraw their names after a locale change.
     */
    val languageObserver: (String) -> Unit = {
        city.notifyChange()
        country.notifyChange()
    }
    private val languageSyncedObserver = SyncedObserver(languageObserver)

    /**
     * Returning true consumes the touch, so the distance bar ignores input while location mode is
     * on. The location control ignores input while it is off.
     */
    val distanceSeekBarOnTouch = View.OnTouchListener { view, e ->
        locationModeEnabled.get()
    }

    val locationOnTouch = View.OnTouchListener { view, e ->
        !locationModeEnabled.get()
    }

    var filterInfo: Filter = Filter()
        set(value) {
            field = value
            ageRange.set(Range(filterInfo.ageFrom - MIN_AGE, filterInfo.ageTo - MIN_AGE))
            // Converts metres to a seek-bar offset. For example, 25999 m divides to 25 km by
            // integer division, then MIN_DISTANCE is subtracted and the result is clamped at 0. A
            // null distance also gives 0.
            radius.set(Math.max(0, (filterInfo.distance?.toInt() ?: 0) / M_IN_KM - MIN_DISTANCE))
            isOnlyTopRated.set(filterInfo.onlyTopRated)
            locationModeEnabled.set(filterInfo.locationModeEnabled)

            // With a city, the city setter fetches the matching country; without one, the country
            // comes from the filter itself.
            if (filterInfo.city != null) {
                city.set(filterInfo.city)
            } else {
                city.set(null)
                country.set(filterInfo.country)
            }
        }

    init {
        // setting the maxDistanceStr from the user city
        countriesDbWrapper.getCityNameRx(UserPrefs.user?.cityId
                ?: "", LocaleHelper.getLocaleCode())
        {
            val maxDistance: String
            val cityName: String? = it.cityName
            if (TextUtils.isEmpty(cityName)) {
                maxDistance = bindString(R.string.filter_distance_selector)
            } else {
                maxDistance = String.format(Locale.getDefault(), bindString(R.string.filter_distance_selector_from), cityName)
            }
            maxDistanceStr.set(maxDistance)
        }
    }

    override fun unbind() {
        LocaleHelper.unregisterObserver(languageSyncedObserver)
        super.unbind()
    }

    fun init(filter: Filter?) {
        this.filterInfo = filter ?: Filter()
        LocaleHelper.registerObserver(languageSyncedObserver)
    }

    /**
     * Keeps the current country while dropping the city, so the filter covers every city of that
     * country.
     */
    fun onAllCitiesSet() {
        val tempCountry = country.get()
        city.set(null)
        country.set(tempCountry)
    }

    fun onAllCountriesSet() {
        city.set(null)
        country.set(null)
    }

    fun clearFilter() {
        filterInfo = Filter()
    }

    fun onCountriesClick(v: View) {
        onUI {
            navigateToCountrySelectionForResult()
        }
    }

    fun onCountrySelected(country: Country?) {
        if (country != null) {
            // A different country clears the city so the city never belongs to another country.
            // Reselecting the same country keeps it.
            if (!TextUtils.equals(country.countryId, this.country.get()?.countryId)) {
                city.set(null)
            }

            this.country.set(country)
        }
    }

    fun onSaveFilterClick() {
        // updating filter info
        filterInfo.distance = (radius.get() + MIN_DISTANCE) * M_IN_KM.toDouble()
        filterInfo.ageFrom = ageRange.get().from + MIN_AGE
        filterInfo.ageTo = ageRange.get().to + MIN_AGE
        filterInfo.onlyTopRated = isOnlyTopRated.get()
        filterInfo.locationModeEnabled = locationModeEnabled.get()
        filterInfo.country = country.get()
        filterInfo.city = city.get()

        onUI {
            applyFilter(filterInfo)
        }
    }

    fun formatRadius(radius: Int): String {
        return String.format(bindString(R.string.filter_template_km), MIN_DISTANCE + radius)
    }

    fun formatAge(range: Range): TextRange {
        var minValue = "" + (MIN_AGE + range.from)
        var maxValue = "" + (MIN_AGE + range.to)

        // AGE_DIFF is the top of the slider, so an end sitting there gets a "+" to show it is
        // open-ended.
        if (range.from == AGE_DIFF) {
            minValue += "+"
        }

        if (range.to == AGE_DIFF) {
            maxValue += "+"
        }

        return TextRange(minValue, maxValue)
    }

    fun onTopRatedOverlayClicked() {
        isOnlyTopRated.set(!isOnlyTopRated.get())
    }

    fun onLocationOverlayClicked() {
        locationModeEnabled.set(true)
    }

    fun onDistanceOverlayClicked() {
        locationModeEnabled.set(false)
    }

    fun selectCity() {
        onUI {
            // Without a country, the user is asked to choose one first, because city selection
            // needs its id.
            if (country.get() == null) {
                showCountryDialog()
            } else {
                navigateToCitySelectionForResult(country.get()?.countryId)
            }
        }
    }
}

/*
 * Drives a searchable, paginated city list for a selection screen. Query changes (throttled to 500
 * ms) and locale changes reset paging and call filter, which runs one database query at a time,
 * shows a trailing progress row, then replaces or appends rows and recomputes the list mode. init
 * or restore must run first, because filteredCountryId is lateinit and both set up the query
 * subscription and locale observer; unbind removes the locale observer.
 */
package de.brivoza.app.ui.city_selection

import de.brivoza.app.db.CityAndCountryDbWrapper
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList
import de.brivoza.app.mvvm.observable.ObservableListMode
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator
import de.brivoza.app.mvvm.observable.ProgressInfo
import de.brivoza.app.ui.city_selection.fragment.CitySelectionFragment
import de.brivoza.app.util.helper.LocaleHelper
import de.brivoza.app.util.observers.SyncedObserver
import de.brivoza.app.util.view.PaginatedRecycler
import de.brivoza.app.util.view.RxObservableField

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class CitySelectionViewModel(fragment: CitySelectionFragment) : BaseFragmentViewModel<CitySelectionFragment>(fragment) {


  val progressAnimator = ObservableProgressAnimator(200, ProgressInfo(false, false))
  val mode = ObservableListMode(3L)
  val query = RxObservableField("")
  lateinit var filteredCountryId: String
  val list = ObservableChangeableArrayList<City>()
  val isRunning = AtomicBoolean(false)
  var page = 0
  var isLast = false
  var showAllCitiesItem = false


  val countryDbWrapper = CityAndCountryDbWrapper.getInstance()

  /**
   * Hands the chosen city to the fragment's finish through onUI; the Int argument is ignored.
   */
  val listener = { _: Int, data: City ->
    onUI {
      it.finish(data)
    }
  }

  /**
   * A locale change restarts from page 0 so rows reload in the new language.
   */
  val languageObserver: (locale: String) -> Unit = {
    page = 0
    isLast = false
    filter()
  }
  private val languageSyncedObserver = SyncedObserver(languageObserver)

  val onPageListener = object : PaginatedRecycler.OnPageListener {

    override fun onPage() {
      // The page advances only when no request is in flight, so repeated scroll callbacks don't
      // skip pages.
      if (!isRunningRequest()) {
        page++
        filter(isPaging = true)
      }
    }

  }

  fun init(filteredCountryId: String, showAllCities: Boolean) {
    this.filteredCountryId = filteredCountryId
    this.showAllCitiesItem = showAllCities
    // Emits at most the latest query per 500 ms window; each emission restarts paging from page 0.
    query.throttleLast(500, TimeUnit.MILLISECONDS).subscribe {
      page = 0
      isLast = false
      filter()
    }
    LocaleHelper.registerObserver(languageSyncedObserver)
    // Rows already present are shown first by deriving the mode from them, then refreshed.
    if (list.isEmpty()) {
      filter(isInitial = true)
    } else {
      mode.fromList(list)
      filter()
      onUI {
        it.focusInput()
      }
    }
  }

  fun isRunningRequest() = isRunning.get()

  fun restore(filteredCountryId: String, showAllCities: Boolean, query: String, mode: Long, cityList: ArrayList<City>?) {
    this.filteredCountryId = filteredCountryId
    this.showAllCitiesItem = showAllCities
    this.query.set(query)
    this.mode.type = mode
    // A null cityList is treated as empty, which leads to an initial load below.
    list.addAll(cityList ?: ArrayList())
    this.query.throttleLast(500, TimeUnit.MILLISECONDS).subscribe {
      page = 0
      isLast = false
      filter()
    }
    LocaleHelper.registerObserver(languageSyncedObserver)
    if (list.isEmpty()) {
      filter(isInitial = true)
    } else {
      this.mode.fromList(list)
      filter()
    }
  }

  fun addProgressToList() {
    val last = list.lastOrNull()
    if (last != null) {
      // A last row of type 2L counts as the progress row, so at most one is appended.
      if (last.type == 2L) {
        return
      }
    }
    list.add(City.makeProgress())
  }

  fun removeProgressFromList() {
    val last = list.lastOrNull()
    if (last != null) {
      if (last.type == 2L) {
        list.removeAt(list.size - 1)
      }
    }
  }

  fun addAllCitiesItemIfNeeded() {
    if (showAllCitiesItem) {
      val first = list.firstOrNull()
      if (first != null) {
        // Only a non-empty list gets the all-cities row, and only once at index 0.
        if (!first.isAllCitiesItem) {
          list.add(0, City.createAllCitiesItem())
        }
      }
    }
  }

  /**
   * Works on the passed list, not on this view model's list.
   */
  fun removeAllCitiesItemIfNeeded(cities: ArrayList<City>) {
    val first = cities.firstOrNull()
    if (first != null) {
      if (first.isAllCitiesItem) {
        cities.removeAt(0)
      }
    }
  }

  fun clear() {
    this.query.set("")
  }

  fun filter(isInitial: Boolean = false, isPaging: Boolean = false) {
    if (!isRunningRequest()) {
      if (!isLast) {
        isRunning.set(true)
        // The initial load shows no progress row.
        if (!isInitial) {
          addProgressToList()
        }
        val queryText = query.get().trim().toLowerCase()
        countryDbWrapper.getCitiesQueryRx(queryText, page, filteredCountryId, LocaleHelper.getLocaleCode(), { filteredCities ->
          isLast = filteredCities.isEmpty()
          removeProgressFromList()
          // When paging, an empty page leaves existing rows untouched; otherwise the whole list is
          // replaced, even by an empty result.
          if (isPaging && !isLast) {
            list.addAll(filteredCities)
          } else if (!isPaging) {
            list.update(filteredCities)
          }
          addAllCitiesItemIfNeeded()
          // Cleared before mode.fromList, so a new request can start.
          isRunning.set(false)
          this.mode.fromList(list)
        })

      }
    }
  }


  fun reloadCities() {
    filter()
  }

  override fun unbind() {
    super.unbind()
    LocaleHelper.unregisterObserver(languageSyncedObserver)
  }
}

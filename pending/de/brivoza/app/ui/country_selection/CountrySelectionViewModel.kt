/*
 * Backs a country picker: it holds the search query, the loaded countries and their list mode, and
 * reloads countries from the database wrapper when the query text or the app language changes.
 * init or restore attaches the query callback and the language observer, and bind and unbind add
 * and remove the language observer. Two flags keep loads one at a time, and calls made during a
 * load collapse into a single follow-up. With showAllCountriesItem set, results get an
 * all-countries entry at the front.
 */
package de.brivoza.app.ui.country_selection

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.brivoza.app.db.CityAndCountryDbWrapper
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList
import de.brivoza.app.mvvm.observable.ObservableListMode
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.ui.country_selection.fragment.CountrySelectionFragment
import de.brivoza.app.util.helper.LocaleHelper
import de.brivoza.app.util.observers.SyncedObserver
import java.util.concurrent.atomic.AtomicBoolean

class CountrySelectionViewModel(fragment: CountrySelectionFragment) :
  BaseFragmentViewModel<CountrySelectionFragment>(fragment) {

  var showAllCountriesItem: Boolean = false

  val requestRunning = AtomicBoolean(false)
  private val requestPending = AtomicBoolean(false)
  val mode = ObservableListMode(0L)
  val snackbar = ObservableSnackbar()
  val countryDbWrapper = CityAndCountryDbWrapper.instance

  var countries: ObservableChangeableArrayList<Country> =
    ObservableChangeableArrayList()

  val query: ObservableField<String> = ObservableField("")

  /**
   * Each query edit empties the list before requesting, so rows from the old text are not shown.
   */
  val textChangeListener = object : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
      countries.clear()
      requestCountries()
    }
  }

  /**
   * The request passes LocaleHelper.localeCode, so a language change must fetch again.
   */
  private val languageObserver: (String) -> Unit = { _: String -> reloadCountries() }
  private val languageSyncedObserver = SyncedObserver(languageObserver)

  /**
   * The index is ignored; only the country goes to the fragment's select.
   */
  val listener: (i: Int, country: Country) -> Unit = { i, country ->
    onUI {
      it.select(country)
    }
  }

  /**
   * Calls made while a request is running return at once and are marked pending; one new request
   * is then started from the result callback, where the flag clears.
   */
  fun requestCountries() {
    if (requestRunning.get()) {
      requestPending.set(true)
      return
    }

    // Trimmed and lowercased, so "  Ger " is sent as "ger".
    val searchQuery = query.get().trim().toLowerCase()

    requestRunning.set(true)

    countryDbWrapper.getCountriesRx(LocaleHelper.localeCode, searchQuery) {
      countries.update(it)
      requestRunning.set(false)
      mode.fromList(countries)

      // Runs after the update so it checks the first entry of the new results.
      addAllCountryItemIfNeeded()

      // getAndSet reads and clears the mark in one step, so five calls during one load start only
      // one more request.
      if (requestPending.getAndSet(false)) {
        requestCountries()
      }
    }
  }

  fun reloadCountries() {
    requestCountries()
  }

  fun init(showAllCountries: Boolean) {
    showAllCountriesItem = showAllCountries

    query.addOnPropertyChangedCallback(textChangeListener)
    LocaleHelper.registerObserver(languageSyncedObserver)

    if (countries.isEmpty()) {
      requestCountries()
    } else {
      mode.fromList(countries)
      requestCountries()
      onUI { it.focusInput() }
    }
  }

  fun restore(showAllCountries: Boolean, query: String, mode: Long, countryList: ArrayList<Country>?) {
    showAllCountriesItem = showAllCountries

    this.query.set(query)
    this.mode.setType(mode)

    // A null list adds nothing.
    this.countries.addAll(countryList ?: ArrayList())

    this.query.addOnPropertyChangedCallback(textChangeListener)
    LocaleHelper.registerObserver(languageSyncedObserver)

    this.query.addOnPropertyChangedCallback(textChangeListener)

    LocaleHelper.registerObserver(languageSyncedObserver)

    if (this.countries.isEmpty()) {
      requestCountries()
    } else {
      this.mode.fromList(this.countries)
      requestCountries()
    }
  }

  override fun bind(context: CountrySelectionFragment) {
    super.bind(context)

    LocaleHelper.registerObserver(languageSyncedObserver)
  }

  override fun unbind() {
    super.unbind()

    LocaleHelper.unregisterObserver(languageSyncedObserver)
  }

  fun addAllCountryItemIfNeeded() {
    if (showAllCountriesItem) {
      val first = countries.firstOrNull()

      // An empty result gets no entry, and an existing entry at the front is not added twice.
      if (first != null && !first.isAllCountriesItem) {
        countries.add(0, Country.createAllCountriesItem())
      }
    }
  }

  /**
   * Works on the given list, not the countries field, and checks only index 0.
   */
  fun removeAllCountriesItemIfNeeded(countries: ArrayList<Country>) {
    val first = countries.firstOrNull()

    if (first != null && first.isAllCountriesItem) {
      countries.removeAt(0)
    }
  }
}

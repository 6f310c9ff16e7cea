/*
 * Runs the filter screen. It creates a FilterViewModel and a data-bound layout when the view is
 * built, takes the Filter from the launching intent or from saved state, and saves it again on
 * state save. Country and city choices come back as activity results and change the view model's
 * observable fields, while the clear menu item applies an empty Filter. The toolbar and other
 * views are found through a per-view cache, which is emptied when the view is destroyed after the
 * view model is released.
 */
package app.ui.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import de.brivoza.app.R
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.model.filter.Filter
import de.brivoza.app.ui.country_selection.CountrySelectionActivity
import app.profile.BackPressClickListener
import app.databinding.RangeFilterBinding2
import filter.ui.FilterViewModel

class FilterFragment : Fragment() {

    lateinit var viewModel: FilterViewModel

    lateinit var binding: RangeFilterBinding2

    // Views looked up by id, kept until the view is destroyed
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = FilterViewModel(this)
        binding = RangeFilterBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The view model is released first. The cache is cleared last so that a later onCreateView
        // looks up views in the new hierarchy instead of returning stale ones.
        viewModel.release()
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val appCompatActivity = activity as AppCompatActivity
        (findViewCached(R.id.toolbar) as Toolbar).run {
            setTitle(R.string.common_filter)
            appCompatActivity.setSupportActionBar(this)
            setNavigationOnClickListener(BackPressClickListener(appCompatActivity, 1))
        }
        setHasOptionsMenu(true)

        // A fresh start reads the Filter from the launching intent, while after recreation the
        // copy written by onSaveInstanceState is used. Either may be null, and null is passed on
        // to setFilter.
        val filterDetails = if (savedInstanceState == null) {
            activity?.intent?.getParcelableExtra<Filter?>(
                "EXTRA_FILTER_INFO"
            )
        } else {
            savedInstanceState.getParcelable<Filter?>("EXTRA_FILTER_INFO")
        }
        viewModel.setFilter(filterDetails)
        // executePendingBindings pushes the filter into the views at once instead of on the next
        // frame.
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("EXTRA_FILTER_INFO", viewModel.filter)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.filter, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_clear) {
            viewModel.applyFilter(Filter())
        }
        // Returning false leaves the item unconsumed, so other handlers still see it.
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Request code 2 carries a City under EXTRA_CITY. Code 3 matches openCountrySelection.
            resultCode == Activity.RESULT_OK && requestCode == 2 -> {
                val selectedCity = data?.getParcelableExtra<City?>("EXTRA_CITY")
                // The all-cities entry clears the city and writes the current country back into
                // its field. A null result takes the else branch, which also clears the city.
                if (selectedCity != null && selectedCity.isAllCitiesItem()) {
                    viewModel.apply {
                        country.value.also {
                            city.value = null
                            country.value = it
                        }
                    }
                } else {
                    viewModel.city.value = selectedCity
                }
            }

            resultCode == Activity.RESULT_OK && requestCode == 3 ->
                (data?.getParcelableExtra<Country?>("EXTRA_COUNTRY"))?.run {
                    if (this.isAllCountriesItem()) {
                        viewModel.apply {
                            city.value = null
                            country.value = null
                        }
                    } else {
                        viewModel.apply {
                            // TextUtils.equals treats two null ids as equal. The city survives
                            // only when the chosen country has the current country's id, as when
                            // the same country is picked again.
                            val sameCountry =
                                TextUtils.equals(this@run.countryId, country.value?.countryId)
                            if (!sameCountry) {
                                city.value = null
                            }
                            country.value = this@run
                        }
                    }
                }
        }
    }

    fun findViewCached(id: Int): View? {
        // Hits return directly. Misses, including calls before the view exists, aren't cached and
        // are retried on the next call.
        viewCache[id]?.let { return it }
        val rootView = view ?: return null
        val found = rootView.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    fun openCountrySelection() {
        context?.run {
            // Request code 3 routes the picker's result to the country branch of onActivityResult.
            startActivityForResult(
                CountrySelectionActivity.createIntent(this, true),
                3
            )
        }
    }
}

// An ObservableField's value, as the fragment reads and writes it.
private var <T> ObservableField<T>.value: T?
    get() = get()
    set(value) = set(value)

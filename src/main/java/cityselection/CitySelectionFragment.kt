/*
 * Hosts the city picker screen: the fragment owns a CityAdapter and a CityPickerPresenter, created
 * on attach and released on detach, and binds the presenter to the inflated layout. onViewCreated
 * fills the presenter from the fragment arguments on first creation, or from the bundle written by
 * onSaveInstanceState, then subscribes a debounced search stream and the language setting and
 * starts loading cities. Filter, query, mode and loaded cities round-trip through the saved
 * bundle, so the keys written in onSaveInstanceState must match those read back.
 */
package cityselection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.cities.picker.CityPickerPresenter
import app.cities.picker.LambdaStringConsumer
import app.cities.picker.LambdaStringConsumerInit
import app.cities.picker.SearchFocusAction
import app.city.list.CityAdapter
import app.databinding.CitySelectionBinding
import app.locale.LanguageSettings
import events.Callback
import androidx.collection.CitySearchAction
import de.brivoza.app.R
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.util.view.CitySelectionRecycler
import java.util.concurrent.TimeUnit

class CitySelectionFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: CitySelectionBinding

    lateinit var adapter: CityAdapter
    lateinit var viewModel: CityPickerPresenter

    override fun onAttach(context: Context) {
        // Both objects are made before super.onAttach, so they exist by onCreateView, and each new
        // attach replaces them.
        adapter = CityAdapter()
        viewModel = CityPickerPresenter(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CitySelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        // The presenter is released on detach; a later attach creates a new one.
        viewModel.release()
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Clearing the query also feeds the debounced search stream; returning false lets the
            // normal menu handling go on.
            R.id.clear -> viewModel.searchQuery.set("")
        }

        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_SHOW_ALL_CITIES, viewModel.includeAllCities)
        outState.putString(EXTRA_FILTERED_COUNTRY_ID, viewModel.filteredCountryId)
        outState.putString(EXTRA_QUERY, viewModel.searchQuery.get())
        outState.putLong(EXTRA_MODE, viewModel.citiesSubject.mode)
        // removeProgressItem runs before the list is written, so whatever it removes is not part
        // of the saved cities.
        viewModel.removeProgressItem()
        outState.putParcelableArrayList(EXTRA_CITIES, viewModel.cities)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host must be an AppCompatActivity, or the cast fails.
        val activityRef = activity as AppCompatActivity
        val toolBar = view.findViewById<Toolbar>(R.id.toolbar)
        activityRef.setSupportActionBar(toolBar)

        setHasOptionsMenu(true)

        toolBar.setNavigationOnClickListener(NavigationClickListener(activityRef, 0))
        with(view.findViewById<CitySelectionRecycler>(R.id.recycler)) {
            adapter = this@CitySelectionFragment.adapter
            layoutManager = LinearLayoutManager(this@CitySelectionFragment.context)
            addItemDecoration(DividerItemDecoration(this@CitySelectionFragment.context, DividerItemDecoration.VERTICAL))
        }

        // The presenter is handed this fragment again on every new view.
        viewModel.setFragment(this)
        binding.setViewModel(viewModel)
        // A null bundle means first creation, so the filter settings come from the arguments
        // instead.
        if (savedInstanceState == null) {
            (arguments ?: return).run {
                val filteredCountryId = getString(EXTRA_FILTERED_COUNTRY_ID, null)
                val includeAllCities = getBoolean(EXTRA_SHOW_ALL_CITIES, false)
                viewModel.filteredCountryId = filteredCountryId
                viewModel.includeAllCities = includeAllCities
                // Search input is debounced on the main thread
                (viewModel.searchQuery.lazyStream.value as io.reactivex.Observable<String>)
                    .debounce(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(CitySearchAction(viewModel, 20))
                LanguageSettings.subscribe(LambdaStringConsumerInit(viewModel.onQueryChanged, 0) as Callback<String?>)
                // With an empty list a load runs as loadCities(true, false); otherwise the cached
                // list is pushed to the subject first and loadCities(false, false) runs, then
                // search focus is requested.
                if (viewModel.cities.isEmpty()) {
                    viewModel.loadCities(true, false)
                } else {
                    viewModel.citiesSubject.onNext(viewModel.cities)
                    viewModel.loadCities(false, false)
                    viewModel.withFragment(SearchFocusAction.INSTANCE)
                }
            }
        } else {
            val filteredCountryId = savedInstanceState.getString(EXTRA_FILTERED_COUNTRY_ID, null)
            val includeAllCities = savedInstanceState.getBoolean(EXTRA_SHOW_ALL_CITIES, false)
            // A missing mode falls back to 3 and a missing query to an empty string.
            val mode = savedInstanceState.getLong(EXTRA_MODE, 3L)
            val query = savedInstanceState.getString(EXTRA_QUERY, "")
            val cities = savedInstanceState.getParcelableArrayList<City>(EXTRA_CITIES)
            viewModel.filteredCountryId = filteredCountryId
            viewModel.includeAllCities = includeAllCities
            viewModel.searchQuery.set(query)
            viewModel.citiesSubject.mode = mode
            // The restored cities are appended; a missing list adds nothing.
            viewModel.cities.addAll(cities ?: arrayListOf())
            // Search input is debounced on the main thread
            (viewModel.searchQuery.lazyStream.value as io.reactivex.Observable<String>)
                .debounce(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(CitySearchAction(viewModel, 20))
            LanguageSettings.subscribe(LambdaStringConsumer(viewModel.onQueryChanged, 0) as Callback<String?>)
            // Unlike first creation, this path does not request search focus.
            if (viewModel.cities.isEmpty()) {
                viewModel.loadCities(true, false)
            } else {
                viewModel.citiesSubject.onNext(viewModel.cities)
                viewModel.loadCities(false, false)
            }
        }
        // Applies the bindings now rather than on the next frame, so the view shows presenter
        // state at once.
        binding.executePendingBindings()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.city_selection, menu)
    }

    /**
     * Looks a view of this fragment's layout up by id; null before the view exists.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        const val NO_FLAGS = 0

        // The country filter and show-all keys are read both from the arguments and from the saved
        // state.
        private const val EXTRA_SHOW_ALL_CITIES = "EXTRA_SHOW_ALL_CITIES"
        private const val EXTRA_FILTERED_COUNTRY_ID = "EXTRA_FILTERED_COUNTRY_ID"
        private const val EXTRA_QUERY = "EXTRA_QUERY"
        private const val EXTRA_MODE = "EXTRA_MODE"
        private const val EXTRA_CITIES = "EXTRA_CITIES"
        private const val EXTRA_CITY = "EXTRA_CITY"

        @JvmStatic
        fun getCityExtra(intent: Intent?): City? = intent?.getParcelableExtra(EXTRA_CITY)
    }
}

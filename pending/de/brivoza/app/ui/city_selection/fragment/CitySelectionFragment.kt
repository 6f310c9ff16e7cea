/*
 * Hosts the city picker screen: it owns the list adapter and a CitySelectionViewModel, wires them
 * to the inflated layout, and returns the chosen city to the calling activity. The view model is
 * created in onAttach, bound in onViewCreated and unbound in onDestroyView. It is started either
 * from the fragment arguments or from the state saved in onSaveInstanceState. Callers build the
 * fragment with newInstance and read the result with parseCity, both using the keys defined here.
 */
package de.brivoza.app.ui.city_selection.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentCitySelectionBinding
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.ui.city_selection.CitySelectionViewModel
import de.brivoza.app.ui.city_selection.adapter.CityAdapter
import de.brivoza.app.util.hideKeyboard
import kotlinx.android.synthetic.main.fragment_city_selection.view.*

class CitySelectionFragment: Fragment() {

    // These keys are shared by the arguments bundle, the saved-state bundle and the result intent.
    // The state keys must match between onSaveInstanceState and onViewCreated.
    companion object {
        const val TAG = "CitySelectionFragment"
        const val EXTRA_FILTERED_COUNTRY_ID = "EXTRA_FILTERED_COUNTRY_ID"
        const val EXTRA_SHOW_ALL_CITIES = "EXTRA_SHOW_ALL_CITIES"
        const val EXTRA_MODE = "EXTRA_MODE"
        const val EXTRA_QUERY = "EXTRA_QUERY"
        const val EXTRA_CITY = "EXTRA_CITY"
        const val EXTRA_CITIES = "EXTRA_CITIES"

        /**
         * Reads the city that finish puts into the result intent, giving null for a null intent or
         * when no city was stored.
         */
        fun parseCity(intent: Intent?): City? = intent?.getParcelableExtra(EXTRA_CITY)

        fun newInstance(filteredCountryId: String?, showAllCities: Boolean): CitySelectionFragment {
            val bundle = Bundle()
            bundle.putString(EXTRA_FILTERED_COUNTRY_ID, filteredCountryId)
            bundle.putBoolean(EXTRA_SHOW_ALL_CITIES, showAllCities)

            val fragment = CitySelectionFragment()
            fragment.arguments = bundle

            return fragment
        }
    }

    // Created in onAttach together with viewModel, so both exist before any view is made. binding
    // is only set later, in onCreateView.
    lateinit var adapter: CityAdapter

    lateinit var viewModel: CitySelectionViewModel
    lateinit var binding: FragmentCitySelectionBinding

    //////////////////////
    /// Entry points
    //////////////////////

    override fun onAttach(context: Context?) {
        adapter = CityAdapter()
        viewModel = CitySelectionViewModel(this)

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCitySelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()

        this.view.recycler.adapter = adapter
        this.view.recycler.layoutManager = LinearLayoutManager(context)
        this.view.recycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        viewModel.bind(this)
        binding.model = viewModel

        // A first start reads the arguments given to newInstance; without arguments it returns
        // here and skips executePendingBindings. A recreated fragment instead restores the query,
        // mode and list from saved state, with mode defaulting to 3 and the query to an empty
        // string.
        if (savedInstanceState == null) {
            val bundle = arguments ?: return

            val filteredCountryId = bundle.getString(EXTRA_FILTERED_COUNTRY_ID, null)
            val showAllCities = bundle.getBoolean(EXTRA_SHOW_ALL_CITIES, false)

            viewModel.init(filteredCountryId, showAllCities)
        } else {
            val filteredCountryId = savedInstanceState.getString(EXTRA_FILTERED_COUNTRY_ID, null)
            val showAllCities = savedInstanceState.getBoolean(EXTRA_SHOW_ALL_CITIES, false)
            val mode = savedInstanceState.getLong(EXTRA_MODE, 3L)
            val query = savedInstanceState.getString(EXTRA_QUERY, "")
            val cities = savedInstanceState.getParcelableArrayList<City>(EXTRA_CITIES)

            viewModel.restore(filteredCountryId, showAllCities, query, mode, cities)
        }

        binding.executePendingBindings()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.city_selection, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The clear item is handled, but the event is still passed to super, so this method does
        // not itself report it as consumed.
        if (item?.itemId == R.id.clear) {
            viewModel.clear()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(EXTRA_SHOW_ALL_CITIES, viewModel.getShowAllCitiesItem())
        outState.putString(EXTRA_FILTERED_COUNTRY_ID, viewModel.getFilteredCountryId())
        outState.putString(EXTRA_QUERY, viewModel.getQuery().get())
        outState.putLong(EXTRA_MODE, viewModel.getMode().type)

        // This runs before the list is written, so whatever it removes is not saved or restored.
        // The cast below requires getList to return an ArrayList, or it throws.
        viewModel.removeProgressFromList()

        outState.putParcelableArrayList(EXTRA_CITIES, viewModel.getList() as ArrayList<City>)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unbind()
    }

    //////////////////////
    /// Actions
    //////////////////////

    fun focusInput() {
        view.query.requestFocus()

        // The keyboard is shown after 200 ms. The view is read again inside the callback, which
        // returns early if the view has been destroyed by then.
        Handler().postDelayed({
            val query = view?.query ?: return@postDelayed
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(query, InputMethodManager.SHOW_IMPLICIT)
        }, 200)
    }

    // Moves focus to the view named focus and returns the result of requestFocus.
    fun clearFocus(): Boolean = view.focus.requestFocus()

    fun finish(city: City) {
        activity.hideKeyboard()
        // The city goes under EXTRA_CITY, the key that parseCity reads.
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_CITY, city))
        activity?.finish()
    }

    //////////////////////
    /// Helpers
    //////////////////////

    private fun initToolbar() {
        // Requires the host activity to be an AppCompatActivity, or the cast throws.
        // setHasOptionsMenu is what lets onCreateOptionsMenu run for this fragment.
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(view.toolbar as Toolbar)
        setHasOptionsMenu(true)
        view.toolbar.setNavigationOnClickListener {
            activity.onBackPressed()
        }
    }


}

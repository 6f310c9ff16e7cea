/*
 * Hosts a filter editing screen: it loads a Filter from saved state or from the host activity's
 * intent, passes it to a FilterViewModel bound to the layout, and returns the edited filter to the
 * caller as an activity result. The view model is created in onCreateView, then initialized and
 * attached to the binding in onActivityCreated, once the view exists; onDestroyView unbinds it.
 * City and country choices happen in separate activities started for result with request codes 2
 * and 3, and onActivityResult feeds their answers back into the view model.
 */
package de.brivoza.app.ui.filter.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentFilterBinding
import de.brivoza.app.model.filter.Filter
import de.brivoza.app.ui.city_selection.CitySelectionActivity
import de.brivoza.app.ui.city_selection.fragment.CitySelectionFragment
import de.brivoza.app.ui.country_selection.CountrySelectionActivity
import de.brivoza.app.ui.country_selection.fragment.CountrySelectionFragment
import de.brivoza.app.ui.filter.FilterViewModel
import de.brivoza.app.util.dialogs.AlertInfoDialog

class FilterFragment : Fragment() {

    lateinit var viewModel: FilterViewModel
    lateinit var binding: FragmentFilterBinding

    companion object {
        const val TAG: String = "FilterFragment"
        const val EXTRA_FILTER_INFO: String = "EXTRA_FILTER_INFO"

        fun newInstance(): FilterFragment {
            return FilterFragment()
        }

        /**
         * Puts the filter, which may be null, into the fragment arguments under EXTRA_FILTER_INFO,
         * the same key used for the intent extras, saved state and result.
         */
        fun newInstance(filter: Filter?): FilterFragment {
            val args = Bundle()
            args.putParcelable(EXTRA_FILTER_INFO, filter)

            val frag = FilterFragment()
            frag.arguments = args
            return frag
        }

        /**
         * Reads the result intent written by applyFilter, giving null when it holds no filter
         * extra.
         */
        fun parseFilter(intent: Intent): Filter? {
            return intent.getParcelableExtra(EXTRA_FILTER_INFO)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        viewModel = FilterViewModel(this)

        binding = FragmentFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initToolbar()

        // Saved state takes priority over the launch intent, so edits made before a configuration
        // change survive; onSaveInstanceState writes viewModel.filterInfo under the same key.
        // Either branch may pass null to init.
        if (savedInstanceState != null) {
            // get from bundle
            val filterInfo = savedInstanceState.getParcelable<Filter>(EXTRA_FILTER_INFO)
            viewModel.init(filterInfo)
        } else {
            // get from intent extra
            val filterInfo = activity?.takeIf {
                it.intent != null
            }?.run {
                intent.getParcelableExtra<Filter>(EXTRA_FILTER_INFO)
            }
            viewModel.init(filterInfo)
        }

        binding.model = viewModel
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        viewModel.unbind()
        super.onDestroyView()
    }

    private fun initToolbar() {
        val activity = activity as AppCompatActivity
        // view!! relies on onCreateView having already returned the binding root, which contains
        // the toolbar.
        val toolbar = view!!.findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(R.string.common_filter)
        activity.setSupportActionBar(toolbar)

        toolbar.setNavigationOnClickListener {
            activity.onBackPressed()
        }
        // Without this, onCreateOptionsMenu is never called, so the menu with the clear item
        // handled in onOptionsItemSelected would not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.filter, menu)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_FILTER_INFO, viewModel.filterInfo)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.menu_clear)
            viewModel.clearFilter()
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // request code 2: city selection, 3: country selection
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            // Request code 2 comes from navigateToCitySelectionForResult. An all-cities entry goes
            // to onAllCitiesSet instead of being stored as a city. Results other than RESULT_OK
            // change nothing.
            val city = CitySelectionFragment.parseCity(data)
            if (city != null && city.isAllCitiesItem)
                viewModel.onAllCitiesSet()
            else
                viewModel.city.set(city)    // also set null if nothing from result
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            // Request code 3 comes from navigateToCountrySelectionForResult. An all-countries
            // entry goes to onAllCountriesSet; any other value, null included, goes to
            // onCountrySelected.
            val country = CountrySelectionFragment.parseResult(data)
            if (country != null && country.isAllCountriesItem)
                viewModel.onAllCountriesSet()
            else
                viewModel.onCountrySelected(country)    // also null if nothing from result
        }
    }

    fun navigateToCountrySelectionForResult() {
        context?.run { startActivityForResult(CountrySelectionActivity.getIntent(this, true), 3) }
    }

    /**
     * Hands the filter back to the launching activity with RESULT_OK and closes it. The caller
     * reads it with parseFilter.
     */
    fun applyFilter(filter: Filter) {
        val intent = Intent()
                .putExtra(EXTRA_FILTER_INFO, filter)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    fun selectDistanceMode() {
        viewModel.locationModeEnabled.set(false)
    }

    fun navigateToCitySelectionForResult(filteredCountryId: String?) {
        context?.run { startActivityForResult(CitySelectionActivity.getIntent(this, filteredCountryId, true), 2) }
    }

    /**
     * Its confirm action opens country selection with request code 3, so the choice arrives in
     * onActivityResult.
     */
    fun showCountryDialog() {
        context?.run {
            AlertInfoDialog.show(this@run,
                    R.string.registration_dialog_select_country_title,
                    R.string.registration_dialog_select_country_message,
                    R.string.common_ok, R.string.common_empty,
                    { navigateToCountrySelectionForResult() },
                    1)
        }
    }
}

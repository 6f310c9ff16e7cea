/*
 * Hosts a country picker: the layout is inflated through data binding, then once the activity
 * exists the toolbar is wired, the view model is bound, and it is either initialized from
 * arguments or restored from saved query, mode and country list. The list shows in a RecyclerView
 * with vertical dividers, and the view model is set on the layout binding. Selecting a country
 * hides the keyboard, returns it as the activity result and finishes the activity, while
 * parseResult reads it back for the caller. The view model is unbound when the view is destroyed.
 */
package de.brivoza.app.ui.country_selection.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import de.brivoza.app.databinding.FragmentCountrySelectionBinding
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.ui.country_selection.CountrySelectionViewModel
import de.brivoza.app.ui.country_selection.adapter.CountrySelectionAdapter
import de.brivoza.app.util.hideKeyboard
import kotlinx.android.synthetic.main.fragment_country_selection.*

class CountrySelectionFragment : Fragment() {

    companion object {

        const val TAG = "CountrySelectionFragment"
        const val EXTRA_SHOW_ALL_COUNTRIES = "EXTRA_SHOW_ALL_COUNTRIES"

        const val EXTRA_QUERY = "EXTRA_QUERY"
        const val EXTRA_MODE = "EXTRA_MODE"
        const val EXTRA_COUNTRIES = "EXTRA_COUNTRIES"

        const val EXTRA_COUNTRY = "EXTRA_COUNTRY"

        /**
         * The flag goes into arguments, which onActivityCreated reads on both first creation and
         * restore.
         */
        fun newInstance(showAllCountries: Boolean): CountrySelectionFragment {
            val args = Bundle()
            args.putBoolean(EXTRA_SHOW_ALL_COUNTRIES, showAllCountries)
            val result = CountrySelectionFragment()
            result.arguments = args
            return result
        }

        /**
         * Returns null when the intent is null or carries no country under EXTRA_COUNTRY.
         */
        fun parseResult(intent: Intent?): Country? {
            return intent?.getParcelableExtra(EXTRA_COUNTRY) as Country?
        }
    }

    lateinit var binding: FragmentCountrySelectionBinding

    // Created together with the fragment, before any view exists, while bind and unbind follow the
    // view lifecycle.
    val viewModel = CountrySelectionViewModel(this)
    val adapter = CountrySelectionAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCountrySelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initToolbar()

        viewModel.bind(this)

        if (savedInstanceState == null) {

            // With no arguments this returns early, which also skips the recycler setup and the
            // model binding below.
            val args = arguments ?: return
            val showAllCountries = args.getBoolean(EXTRA_SHOW_ALL_COUNTRIES, false)

            viewModel.init(showAllCountries)
        } else {

            val args = arguments ?: return
            val showAllCountries = args.getBoolean(EXTRA_SHOW_ALL_COUNTRIES, false)
            // A missing mode falls back to 3 and a missing query to an empty string.
            val mode = savedInstanceState.getLong(EXTRA_MODE, 3L)
            val query = savedInstanceState.getString(EXTRA_QUERY, "")
            val countries = savedInstanceState.getParcelableArrayList<Country>(EXTRA_COUNTRIES)

            viewModel.restore(showAllCountries, query, mode, countries)
        }

        // init recycler
        recycler.adapter = adapter

        recycler.layoutManager = LinearLayoutManager(context)

        recycler.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

        // bind model
        binding.model = viewModel
        binding.executePendingBindings()
    }


    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.unbind()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys are the ones read back in the restore branch of onActivityCreated.
        outState.putBoolean(EXTRA_SHOW_ALL_COUNTRIES, viewModel.showAllCountriesItem)

        outState.putString(EXTRA_QUERY, viewModel.query.get())
        outState.putLong(EXTRA_MODE, viewModel.mode.type)

        // The cast needs the view model's list to be an ArrayList at runtime, otherwise saving
        // throws ClassCastException.
        outState.putParcelableArrayList(EXTRA_COUNTRIES, viewModel.countries as ArrayList<Country>)
    }


    // Focus is requested at once, and the keyboard is shown 200 ms later, only if the query view
    // still resolves by then.
    fun focusInput() {
        query.requestFocus()
        Handler().postDelayed({
            if ((query != null)) {
                val imm: InputMethodManager? = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.showSoftInput(query, InputMethodManager.SHOW_IMPLICIT)
            }
        }, 200)
    }

    private fun initToolbar() {
        // The cast throws if the host activity is not an AppCompatActivity.
        val compatActivity = activity as AppCompatActivity
        compatActivity.setSupportActionBar(toolbar)

        setHasOptionsMenu(true)
        toolbar.setNavigationOnClickListener { compatActivity.onBackPressed() }
    }

    // The result carries the country under EXTRA_COUNTRY, the same key parseResult reads.
    fun select(country: Country) {
        // close keyboard
        hideKeyboard(activity)

        val result = Intent().putExtra(EXTRA_COUNTRY, country)
        activity?.setResult(Activity.RESULT_OK, result)
        activity?.finish()
    }
}

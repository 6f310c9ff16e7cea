/*
 * Shows a searchable list of countries. onCreateView inflates the binding. onActivityCreated then
 * sets up the toolbar and registers the view model's search callbacks. It also fills or restores
 * the view model's country list, attaches the RecyclerView and binds the view model, so the
 * binding must exist before that second step. On recreation it reads back the query, debouncer
 * mode and country list that onSaveInstanceState writes, and onDestroyView releases the view
 * model.
 */
package app.countryselection.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cities.picker.LambdaStringConsumer
import app.cities.picker.LambdaStringConsumerAlt
import app.cities.picker.LambdaStringConsumerInit
import app.countrypicker.ConsumerAdapter
import app.countrypicker.CountryPickerViewModel
import app.countrypicker.FocusSearchAction
import app.databinding.SearchResultsBinding
import app.locale.LanguageSettings
import events.Callback
import app.shop.MixedListAdapter
import de.brivoza.app.R
import de.brivoza.app.model.common.cities.Country

class CountrySelectionFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SearchResultsBinding
    /**
     * Created with this fragment at construction; onActivityCreated passes the fragment again
     * through setFragment.
     */
    val viewModel = CountryPickerViewModel(this)
    val adapter = MixedListAdapter(0)

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = SearchResultsBinding.inflate(inflater, container, false).let {
        binding = it
        it.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws ClassCastException unless the host is an AppCompatActivity, which
        // setSupportActionBar needs.
        val activity = activity as AppCompatActivity
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        activity.setSupportActionBar(toolbar)
        setHasOptionsMenu(true)
        toolbar.setNavigationOnClickListener(DismissClickListener(activity, 0))
        viewModel.setFragment(this)
        // This language callback is registered on every run, and each branch below adds one or two
        // more wrappers around the same searchTextListener.
        LanguageSettings.add(ConsumerAdapter(viewModel.searchTextListener, 0) as Callback<String?>)
        // First creation: the flag comes from the arguments and the list is loaded.
        if (savedInstanceState == null) {
            // Without arguments the method returns here, so the RecyclerView and binding setup
            // further down do not run.
            val arguments = arguments?:return
            viewModel.apply {
                includeAllCountries = arguments.getBoolean("EXTRA_SHOW_ALL_COUNTRIES", false)
                searchQuery.addOnPropertyChangedCallback(listChangedCallback)
                LanguageSettings.add(LambdaStringConsumer(searchTextListener, 1) as Callback<String?>)
                // An empty list is only loaded. A list the view model already holds is handed to
                // the debouncer first, then reloaded, and the search field gets focus.
                if (countries.isEmpty()) {
                    loadCountries()
                } else {
                    debouncer.setItems(countries)
                    loadCountries()
                    withFragment { FocusSearchAction.instance.invoke(it) }
                }
            }
        } else {
            // Recreation: the all-countries flag is still taken from the arguments, and the mode
            // and query use their defaults when the bundle lacks them.
            val arguments = arguments?:return
            viewModel.apply {
                val includeAll = arguments.getBoolean("EXTRA_SHOW_ALL_COUNTRIES", false)
                val mode = savedInstanceState.getLong("EXTRA_MODE", 3L)
                val query = savedInstanceState.getString("EXTRA_QUERY", "")
                val savedCountries = savedInstanceState.getParcelableArrayList<Country>("EXTRA_COUNTRIES")

                includeAllCountries = includeAll
                searchQuery.set(query)
                debouncer.mode = mode
                // A missing saved list adds nothing, so countries stays empty and the debouncer is
                // not seeded below.
                countries.addAll(savedCountries ?: ArrayList())
                searchQuery.addOnPropertyChangedCallback(listChangedCallback)
                LanguageSettings.add(LambdaStringConsumerInit(searchTextListener, 1) as Callback<String?>)
                searchQuery.addOnPropertyChangedCallback(listChangedCallback)
                LanguageSettings.add(LambdaStringConsumerAlt(searchTextListener, 1) as Callback<String?>)
                if (countries.isNotEmpty()) {
                    debouncer.setItems(countries)
                }
                loadCountries()
            }
        }
        // Adapter, layout manager and divider all go to the same RecyclerView, which is looked up
        // by id each time.
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recycler).addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))

        binding.setViewModel(viewModel)
        // Applies the view model to the views now instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Query, mode and country keys must match those read in the restore branch of
     * onActivityCreated; that branch takes the all-countries flag from the arguments instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("EXTRA_SHOW_ALL_COUNTRIES", viewModel.includeAllCountries)
        outState.putString("EXTRA_QUERY", viewModel.searchQuery.get())
        outState.putLong("EXTRA_MODE", viewModel.debouncer.mode)
        outState.putParcelableArrayList("EXTRA_COUNTRIES", viewModel.countries)
    }

    /**
     * Releases the view model once the superclass has torn down the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.release()
    }

    /**
     * Looks a view of this fragment's layout up by id; null before the view exists.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_MODE: Int = 0

        // Reads the picked country from a result intent under EXTRA_COUNTRY; null when the intent
        // is null or lacks that extra.
        @JvmStatic
        fun getCountryFromIntent(data: Intent?): Country? = data?.getParcelableExtra<Country>("EXTRA_COUNTRY")
    }
}

/*
 * Shows search results in a grid while a SearchPresenter holds the query, a list mode, loaded and
 * total counts, and the users. onCreateView binds the presenter, subscribes its callback to
 * BrowsedUserMatcher and inflates the layout. onActivityCreated then sets up the toolbar and grid
 * and either starts a first load or restores what onSaveInstanceState wrote. onDestroyView
 * releases the presenter.
 */
package app.search

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import app.cities.BrowsedUserCache
import app.databinding.ListScreenBinding
import de.brivoza.app.util.decorator.GridDecorator as SpacingItemDecoration
import app.locale.BrowsedUserMatcher
import app.util.ResourceUtils
import app.search.presenter.SearchPresenter
import browse.BaseBrowsingFragment
import de.brivoza.app.model.api.browsed.BrowsedUser
import browse.HeaderSpanSizeLookup as GridSpanSizeLookup
import cityselection.NavigationClickListener
import de.brivoza.app.R
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.brivoza.app.util.view.BrowsingRecycler

class SearchFragment : BaseBrowsingFragment() {
    lateinit var binding: ListScreenBinding
    var presenter = SearchPresenter(this)

    /**
     * Scalars go into the bundle under the EXTRA_ keys, but the user list goes to
     * BrowsedUserCache; onActivityCreated reads both back, so the keys there must match these.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong("EXTRA_MODE", presenter.userCache.mode)
        outState.putInt("EXTRA_OFFSET", presenter.loadedCount)
        outState.putInt("EXTRA_TOTAL", presenter.totalCount)
        outState.putString("EXTRA_QUERY", presenter.searchText.get())
        BrowsedUserCache.saveBrowsedUsers(presenter.users)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The presenter already received this fragment when it was built; setting it again ties it
        // to the fragment each time a new view is made.
        presenter.setFragment(this)
        BrowsedUserMatcher.INSTANCE.subscribe(presenter.browsedUserCallback)
        binding = ListScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_clear -> presenter.searchText.set("")
        }
        // Returning false leaves the event unconsumed, even after the query was cleared.
        return false
    }

    override fun onDestroyView() {
        presenter.release()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity as AppCompatActivity
        toolbarSearch.setTitle(R.string.common_search)
        activity.setSupportActionBar(toolbarSearch)
        setHasOptionsMenu(true)
        toolbarSearch.setNavigationOnClickListener(NavigationClickListener(activity, 3))
        // Two columns in portrait, three otherwise; the same count goes to the layout manager, the
        // span lookup and the decoration, so all three agree on the column count.
        val spans: Int = if (resources.configuration.orientation ==
            Configuration.ORIENTATION_PORTRAIT
        )
            2
        else
            3
        val spanCount = spans
        val layoutManager = GridLayoutManager(context, spanCount)
        layoutManager.spanSizeLookup = GridSpanSizeLookup(this, spanCount)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        // The dimension is truncated to whole pixels, and the fifth argument is half of it by
        // integer division, so 15 px gives 7.
        val spacing = ResourceUtils.getDimension(R.dimen.contact_grid_margin).toInt()
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                spacing,
                spacing,
                spacing,
                spacing,
                spacing / 2,
                spanCount
            )
        )
        // Without saved state the screen is new, so reloadIfEmpty decides whether to load.
        if (savedInstanceState == null) {
            presenter.reloadIfEmpty()
        } else {
            // Restore the previous search state and cached results
            val mode = savedInstanceState.getLong("EXTRA_MODE")
            val offset = savedInstanceState.getInt("EXTRA_OFFSET")
            val total = savedInstanceState.getInt("EXTRA_TOTAL")
            // The default applies when the key is missing or holds null, so query is never null
            // here.
            val query = savedInstanceState.getString("EXTRA_QUERY", "")
            val users = BrowsedUserCache.loadBrowsedUsers() as ArrayList<BrowsedUser>
            // The callback is detached while the saved query is put back and attached again right
            // after, so restoring the text does not trigger searchTextCallback.
            presenter.searchText.removeOnPropertyChangedCallback(presenter.searchTextCallback)
            presenter.searchText.set(query)
            presenter.searchText.addOnPropertyChangedCallback(presenter.searchTextCallback)
            presenter.userCache.mode = mode
            presenter.loadedCount = offset
            presenter.totalCount = total
            presenter.users.setAll(users)
            presenter.filter.search = query
            // Mode 3 also calls fetchUsers after the restore, on top of reloadIfEmpty.
            presenter.reloadIfEmpty()
            if (mode == 3L) {
                presenter.fetchUsers()
            }
        }
        // The binding gets the presenter only after it holds the restored state, and
        // executePendingBindings applies it at once instead of on the next frame.
        binding.setViewModel(presenter)
        binding.executePendingBindings()
    }

    override fun stopRefreshing() {
        swipeRefreshLayout.isRefreshing = false
    }

    companion object {
        const val INITIAL_MODE = 0
    }
}

// The views the fragment names, looked up in its view.
private val SearchFragment.toolbarSearch: Toolbar
    get() = requireView().findViewById(R.id.toolbarSearch)

/**
 * Each access runs findViewById again, and requireView throws IllegalStateException when the
 * fragment has no view, so these work only while its view exists.
 */
private val SearchFragment.recyclerView: BrowsingRecycler
    get() = requireView().findViewById(R.id.recyclerView)

private val SearchFragment.swipeRefreshLayout: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.swipeRefreshLayout)

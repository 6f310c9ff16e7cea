/*
 * Hosts a search screen's grid of browsed users and drives it through a SearchViewModel, which it
 * binds when the view is created and unbinds when the view is destroyed. On first creation the
 * view model starts fresh through init. After recreation, mode, paging offset, total and query
 * come back from the saved Bundle, while the user list is read back from Realm storage, where
 * onSaveInstanceState wrote it. The toolbar becomes the activity's action bar with a clear action,
 * and the recycler gets a grid whose column count depends on orientation.
 */
package de.brivoza.app.ui.search.fragment

import android.content.res.Configuration
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentSearchBinding
import de.brivoza.app.db.RealmBrowsedUsersManager
import de.brivoza.app.ui.main.browsing.BaseBrowsingFragment
import de.brivoza.app.ui.search.SearchViewModel
import de.brivoza.app.util.bindDimen
import de.brivoza.app.util.decorator.GridDecorator
import de.brivoza.app.util.view.BrowsingRecycler

class SearchFragment : BaseBrowsingFragment() {
    var viewModel: SearchViewModel = SearchViewModel(this)
    lateinit var binding: FragmentSearchBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view model is bound before the data binding exists; it is only attached to the
        // layout later, in onActivityCreated.
        viewModel.bind(this)
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initToolbar()
        initRecycler()


        // A null Bundle means a first creation, so nothing is restored.
        if (savedInstanceState == null) {
            viewModel.init()
        } else {
            val mode = savedInstanceState.getLong(EXTRA_MODE)
            val offset = savedInstanceState.getInt(EXTRA_OFFSET)
            val total = savedInstanceState.getInt(EXTRA_TOTAL)
            // The query falls back to an empty String when the key is absent.
            val query = savedInstanceState.getString(EXTRA_QUERY, String())
            // The user list is not kept in the Bundle; it comes from Realm, where
            // onSaveInstanceState stored it.
            val list = RealmBrowsedUsersManager.getBrowsedUsers()
            viewModel.restore(mode, offset, total, query, list)
        }

        // The model is attached only after init or restore, so the first binding pass already sees
        // the restored state; executePendingBindings applies it at once instead of on the next
        // frame.
        binding.model = viewModel
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        viewModel.unbind()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onActivityCreated; the mode is saved as its Long
        // type.
        outState.putLong(EXTRA_MODE, viewModel.mode.type)
        outState.putInt(EXTRA_OFFSET, viewModel.offset)
        outState.putInt(EXTRA_TOTAL, viewModel.total)
        outState.putString(EXTRA_QUERY, viewModel.getQuery().get())
        RealmBrowsedUsersManager.writeUsers(viewModel.list)
    }

    private fun initRecycler() {
        // Portrait gives 2 columns; any other orientation gives 3.
        val columns = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 3
        val manager = GridLayoutManager(context, columns)
        // With 3 columns, a type-0 item at position 0 fills the first row, and the next three
        // items share the second row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // items of view type 0 take the whole row
            override fun getSpanSize(pos: Int): Int = if (adapter.getItemViewType(pos) == 0) columns else 1
        }


        view.findViewById<BrowsingRecycler>(R.id.recyclerView).adapter = adapter
        view.findViewById<BrowsingRecycler>(R.id.recyclerView).layoutManager = manager
        // The same grid margin is used for the first five GridDecorator arguments, with the fifth
        // halved.
        val offset = bindDimen(R.dimen.contact_grid_margin).toInt()
        view.findViewById<BrowsingRecycler>(R.id.recyclerView).addItemDecoration(GridDecorator(offset, offset, offset, offset, offset / 2, columns))
    }

    private fun initToolbar() {
        // This cast requires the host activity to be an AppCompatActivity; otherwise it throws
        // ClassCastException.
        val activity = activity as AppCompatActivity
        view.findViewById<Toolbar>(R.id.toolbarSearch).setTitle(R.string.common_search)
        activity.setSupportActionBar(view.findViewById(R.id.toolbarSearch))
        // Without this, onCreateOptionsMenu is not called and the clear action never appears.
        setHasOptionsMenu(true)
        view.findViewById<Toolbar>(R.id.toolbarSearch).setNavigationOnClickListener { activity.onBackPressed() }
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater?.inflate(R.menu.search, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        item?.let {
            when (item.itemId) {
                // After clearing, super is still called and its result returned, so the item is
                // not reported as consumed here.
                R.id.menu_clear -> viewModel.clear()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * This stops the swipe-to-refresh spinner once the base class decides refreshing is over.
     */
    override fun disableRefresh() {
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    companion object {
        const val EXTRA_MODE = "EXTRA_MODE"
        const val EXTRA_OFFSET = "EXTRA_OFFSET"
        const val EXTRA_TOTAL = "EXTRA_TOTAL"
        const val EXTRA_QUERY = "EXTRA_QUERY"
        const val EXTRA_ITEMS = "EXTRA_ITEMS"

        const val TAG = "SearchFragment"

        fun newInstance() = SearchFragment()
    }
}

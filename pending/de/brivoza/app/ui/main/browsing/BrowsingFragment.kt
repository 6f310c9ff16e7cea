/*
 * Main browsing screen showing users in a grid driven by BrowsingViewModel. On a fresh start the
 * view model loads through init. After recreation, mode, offset and total come back from the
 * Bundle, while the user list is read from Realm. onSaveInstanceState writes that list to Realm
 * unless opening a profile has already set the cache flag. Filter results arrive through
 * onActivityResult and are passed to the view model.
 */
package de.brivoza.app.ui.main.browsing

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentBrowsingBinding
import de.brivoza.app.db.RealmBrowsedUsersManager
import de.brivoza.app.mvvm.ToolbarViewModel
import de.brivoza.app.ui.filter.fragment.FilterFragment
import de.brivoza.app.util.bindDimen
import de.brivoza.app.util.decorator.GridDecorator
import de.brivoza.app.util.view.BrowsingRecycler

open class BrowsingFragment : BaseBrowsingFragment() {

    companion object {
        const val EXTRA_ITEMS = "EXTRA_ITEMS"
        const val EXTRA_MODE = "EXTRA_MODE"
        const val EXTRA_OFFSET = "EXTRA_OFFSET"
        const val EXTRA_TOTAL = "EXTRA_TOTAL"
        const val TAG = "BrowsingFragment"

        fun newInstance() = BrowsingFragment()
    }

    lateinit var binding: FragmentBrowsingBinding

    /**
     * Built when the fragment is created; bind in onActivityCreated and unbind in onDestroyView
     * pair up once per view.
     */
    var viewModel: BrowsingViewModel<BrowsingFragment> = BrowsingViewModel(this)
    lateinit var toolbarModel: ToolbarViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        toolbarModel = ToolbarViewModel(R.string.main_browsing)
        binding = FragmentBrowsingBinding.inflate(inflater, container, false)

        // Each new view starts with the flag cleared, so the next state save writes the list
        // unless a profile is opened first.
        isUserListAlreadyCached = false
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initRecycler()

        toolbarModel.bind()
        viewModel.bind(this)
        // A null bundle means a first start rather than a recreation.
        if (savedInstanceState == null) {
            viewModel.init()
        } else {
            val mode = savedInstanceState.getLong(EXTRA_MODE)
            val offset = savedInstanceState.getInt(EXTRA_OFFSET)
            val total = savedInstanceState.getInt(EXTRA_TOTAL)
            // The list is not kept in the Bundle; it is read back from Realm.
            val list = RealmBrowsedUsersManager.getBrowsedUsers()
            viewModel.restore(mode, offset, total, list)
        }

        binding.model = viewModel
        binding.toolbar.model = toolbarModel

        // Applies the model and toolbar bindings now rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        viewModel.unbind()
        toolbarModel.unbind()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(EXTRA_MODE, viewModel.mode.type)
        outState.putInt(EXTRA_OFFSET, viewModel.offset)
        outState.putInt(EXTRA_TOTAL, viewModel.total)
        // Skipped after navigateToProviderProfile has set the flag.
        if (!isUserListAlreadyCached) {
            RealmBrowsedUsersManager.writeUsers(viewModel.list)
        }
    }

    //region Recycler
    private fun initRecycler() {
        // Portrait gives two columns and any other orientation gives three.
        val spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            2
        } else {
            3
        }

        val layoutManager = GridLayoutManager(context, spanCount).apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // HINT: spanSize 1 for items, otherwise as much as the span size is (2 or 3)
                    return if (adapter.getItemViewType(position) == 0) {
                        spanCount
                    } else {
                        1
                    }
                }
            }
        }

        view.findViewById<BrowsingRecycler>(R.id.recycler).adapter = adapter
        view.findViewById<BrowsingRecycler>(R.id.recycler).layoutManager = layoutManager

        // The last spacing argument below is margin / 2 with integer division, so an odd margin
        // such as 15 gives 7.
        val margin = R.dimen.contact_grid_margin.bindDimen().toInt()
        view.findViewById<BrowsingRecycler>(R.id.recycler).addItemDecoration(GridDecorator(margin, margin, margin, margin, margin / 2, spanCount))
    }
    //endregion

    //region Filter
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 0 from the filter screen is handled here, and a result that fails
        // parseFilter leaves the current filter as it is.
        if (data != null && requestCode == 0 && resultCode == Activity.RESULT_OK) {
            FilterFragment.parseFilter(data)?.let { filter ->
                viewModel.applyFilter(filter)
            }
        }
    }
    //endregion

    fun onFilterFabClick() {
        viewModel.onFilterClick()
    }

    override fun disableRefresh() {
        // Hides the pull-to-refresh spinner; BaseBrowsingFragment's version does nothing.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

}

/*
 * Base for browsing screens that holds the grid adapter and launches the profile, search and
 * filter screens. Opening a profile sets isUserListAlreadyCached, which subclasses read to decide
 * whether saving state must persist the user list. Filter uses request code 0 from the fragment
 * itself, so the fragment's onActivityResult receives that result.
 */
package de.brivoza.app.ui.main.browsing

import android.content.Intent
import androidx.fragment.app.Fragment
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.filter.Filter
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileActivity
import de.brivoza.app.ui.filter.FilterActivity
import de.brivoza.app.ui.search.SearchActivity
import java.util.ArrayList

open class BaseBrowsingFragment : Fragment() {

    var adapter = BrowsingAdapter()
    var isUserListAlreadyCached = false

    fun navigateToProviderProfile(browsedPosition: Int, users: ArrayList<BrowsedUser>, total: Int, offset: Int, filter: Filter) {
        (activity ?: return).let {
            // The flag is set before the launch so that a state save triggered by leaving this
            // screen sees it.
            isUserListAlreadyCached = true
            it.startActivity(BrowsedUserProfileActivity.getIntent(it, browsedPosition, users, total, offset, filter, 0L))
        }
    }

    fun navigateToSearchForResult() {
        (activity ?: return).let {
            // Started through the host activity with code 1, so Android delivers this result to
            // the activity's onActivityResult, not the fragment's.
            it.startActivityForResult(Intent(it, SearchActivity::class.java), 1)
        }
    }

    fun navigateToFilterForResult(filter: Filter) {
        (context ?: return).let {
            startActivityForResult(FilterActivity.getIntent(it, filter), 0)
        }
    }

    open fun disableRefresh() {}
}

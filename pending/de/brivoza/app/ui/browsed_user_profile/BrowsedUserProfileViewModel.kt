/*
 * Keeps the browsed-user list behind the profile pager, loads further pages through the filter's
 * request and keeps the shown rating in step with the current user. init seeds the list, counts
 * and filter, and requestUsers then fetches the next page starting at the stored offset. While a
 * page loads, an atomic flag blocks other requests and a placeholder item sits in the list.
 * Between bind and unbind, an observer replaces any updated user in the list and refreshes the
 * rating when that user is on the current page.
 */
package de.brivoza.app.ui.browsed_user_profile

import androidx.databinding.ObservableFloat
import android.util.Log

import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.filter.Filter
import de.brivoza.app.mvvm.BaseViewModel
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator
import de.brivoza.app.mvvm.observable.ProgressInfo
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.util.helper.BrowsedUserUpdateHelper
import de.brivoza.app.util.observers.SyncedObserver

import java.util.concurrent.atomic.AtomicBoolean

class BrowsedUserProfileViewModel(activity: BrowsedUserProfileActivity) : BaseViewModel<BrowsedUserProfileActivity>(activity) {

    /**
     * MODE_SINGLE and MODE_PAGER are the values BrowsedMode allows; MODE_UNSET is outside that
     * set.
     */
    companion object {
        const val MODE_SINGLE: Long = 1
        const val MODE_PAGER: Long = 0
        const val MODE_UNSET: Long = -1
    }

    var filter: Filter? = null

    /**
     * offset grows by the size of each loaded page, and total is replaced by the count each
     * response reports.
     */
    var offset = 0
    var total = 0

    val progressAnimator = ObservableProgressAnimator(200, ProgressInfo(false, false))
    val rating = ObservableFloat()

    val USERS_PER_PAGE = 30

    /**
     * Set in the request's start callback and cleared on success or failure, so any request made
     * while one is running is dropped.
     */
    val pagingRequestRunning = AtomicBoolean(false)

    val list = ObservableChangeableArrayList<BrowsedUser>()

    val browsedUserUpdatedObserver = object : SyncedObserver<BrowsedUser> {
        override fun update(browsedUser: BrowsedUser) {
            BrowsedUserUpdateHelper.findUserBrowsedUser(list, browsedUser, { info ->
                val (pos, _, _, user) = info
                list.set(pos, user)
                onUI {
                    val currentPage = currentItem
                    val size = list.size
                    // The list can change between the update and this UI callback, so the current
                    // page is checked against its size first.
                    if (currentPage >= 0 && size > currentPage) {
                        if (pos == currentPage) {
                            rating.set(user.rating)
                            Log.d("__BROWSED", "set rating")
                        }
                    }
                }
            })
        }
    }

    fun init(list: ArrayList<BrowsedUser>, total: Int, offset: Int, filter: Filter?) {
        this.list.update(list)
        this.total = total
        this.offset = offset
        this.filter = filter
    }

    fun requestUsers() {
        requestBrowsedUsersPaged(offset, USERS_PER_PAGE)
    }

    /**
     * Positions outside the list are ignored, and the rating keeps its old value.
     */
    fun setRating(position: Int) {
        if (!list.isEmpty()) {
            if (position < list.size && position >= 0) {
                rating.set(list[position].rating)
            }
        }
    }

    fun onBackPressed() {
        onUI { onBackPressed() }
    }

    fun requestBrowsedUsersPaged(from: Int, count: Int) {
        // Nothing is requested when the start equals the total. For example, with offset 30 and
        // total 30, no further page is fetched.
        if (!pagingRequestRunning.get() && from != total) {
            // With no filter, no request is made and the flag stays clear.
            filter?.let {
                val placeholder = BrowsedUser()
                it.toRequest(!UserPrefs.isProvider, from, count)
                        .run({
                            pagingRequestRunning.set(true)
                            // placeholder item shown while the next page loads
                            list.add(placeholder)
                        }, { (_, _, total, users) ->
                            list.remove(placeholder)
                            // Users already in the list are skipped, so pages that overlap add no
                            // duplicates.
                            users.forEach { if (!list.contains(it)) list.add(it) }
                            onUI { updatePagerData(list) }
                            // Advances by the number of users returned, not the number added. For
                            // example, 30 returned with 2 already present moves offset by 30 but
                            // grows the list by 28.
                            this@BrowsedUserProfileViewModel.offset += users.size
                            this@BrowsedUserProfileViewModel.total = total
                            pagingRequestRunning.set(false)
                        }, {
                            list.remove(placeholder)
                            pagingRequestRunning.set(false)
                        })
            }
        }
    }

    fun showRateAlertDialog() = onUI { showRateDialog() }

    override fun bind(context: BrowsedUserProfileActivity) {
        super.bind(context)
        // Registered here and removed in unbind, so updates reach the list only while the view
        // model is bound.
        BrowsedUserUpdateHelper.registerObserver(browsedUserUpdatedObserver)
    }

    override fun unbind() {
        super.unbind()
        BrowsedUserUpdateHelper.unregisterObserver(browsedUserUpdatedObserver)
    }
}

/*
 * Keeps the state of a paged list of browsed users for a fragment. requestBrowsedUsers loads the
 * first page and replaces the list. requestBrowsedUsersPaged appends later pages as the recycler
 * scrolls, with a type-0 placeholder item at the end while a request runs. offset and total track
 * how far paging has got. Users updated elsewhere reach the list through an observer that is
 * registered in bind and removed in unbind, and a changed filter resets paging and reloads.
 */
package de.brivoza.app.ui.main.browsing

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.brivoza.app.R
import de.brivoza.app.api.BaseRequest
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.filter.Filter
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList
import de.brivoza.app.mvvm.observable.ObservableListMode
import de.brivoza.app.mvvm.observable.ObservableProgressAnimator
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.mvvm.observable.ProgressInfo
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.util.helper.BrowsedUserUpdateHelper
import de.brivoza.app.util.observers.SyncedObserver
import de.brivoza.app.util.view.PaginatedRecycler
import java.util.concurrent.atomic.AtomicBoolean

open class BrowsingViewModel<T: BaseBrowsingFragment>(
    context: T
) : BaseFragmentViewModel<T>(
    context
) {

    // Statics

    companion object {
        const val USERS_PER_PAGE = 30
    }

    // Properties

    var offset: Int = 0
    /**
     * Total count reported by the last response; paging stops once offset reaches it.
     */
    var total: Int = 0
    var filter: Filter = Filter()
    /**
     * Set when a page request is prepared and cleared on success or error, so scrolling cannot
     * start overlapping page requests.
     */
    val pagingRequestRunning: AtomicBoolean = AtomicBoolean(false)

    // Observables

    val mode: ObservableListMode = ObservableListMode(3L)
    var list: ObservableChangeableArrayList<BrowsedUser> = ObservableChangeableArrayList()
    var snackbar: ObservableSnackbar = ObservableSnackbar()

    // Listeners

    val browsedUserUpdatedObserver: SyncedObserver<BrowsedUser> = object: SyncedObserver<BrowsedUser> {
        override fun update(browsedUser: BrowsedUser) {
            // Check if list contains the updated user (and update it when so) and update the list observable
            BrowsedUserUpdateHelper.findUserBrowsedUser(list, browsedUser, { it ->
                val (index, _, _, user) = it
                // Replaces the entry at the found index, so the observable list reports the
                // change.
                list[index] = user
            })
        }
    }

    val onPageListener: PaginatedRecycler.OnPageListener = object: PaginatedRecycler.OnPageListener {
        // Asks for the page after what is loaded, e.g. with offset 30 it asks for 30 users from
        // position 30.
        override fun onPage() { requestBrowsedUsersPaged(offset, USERS_PER_PAGE)  }
    }

    val listener: (clickedIndex: Int, item: BrowsedUser) -> Unit = { clickedIndex, _ ->
        onUI { navigateToProviderProfile(clickedIndex, list, total, offset, filter) }
    }

    /**
     * A swipe reloads the first page without the progress animation; disableRefresh ends the swipe
     * indicator afterwards.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener { requestBrowsedUsers(false, false) }

    // Animations

    val progressAnimator: ObservableProgressAnimator = ObservableProgressAnimator(200, ProgressInfo(false, false))

    // Init / Restore

    open fun init() {
        // Strips a placeholder left by an interrupted page request, and loads only when nothing is
        // cached.
        removeProgressFromList()
        if(list.isEmpty()) requestBrowsedUsers()
    }

    fun restore(mode: Long, offset: Int, total: Int, list: ArrayList<BrowsedUser>) {
        this.mode.type = mode
        this.offset = offset
        this.total = total
        this.list.update(list)
        removeProgressFromList()
        // 3L is the mode set while the progress animation shows, so a state saved mid-load
        // triggers a new load.
        if(mode == 3L) requestBrowsedUsers()
    }

    // Adapter (list) related

    @JvmOverloads fun requestBrowsedUsers(showProgress: Boolean = true, showProgressIfEmpty: Boolean = false) {
        // Always requests from position 0, so offset is reset from the response.
        filter.toRequest(!UserPrefs.isProvider, 0, USERS_PER_PAGE).run ({
            // On prepare

            if(showProgress || (showProgressIfEmpty && list.isEmpty())) {
                mode.type = 3L
                progressAnimator.showProgress()
            }
        }, { (_, _, total, users) ->
            // On request success

            progressAnimator.hideProgress()
            // Equal results leave the list untouched and refresh only mode, offset and total.
            if(users != list) updateBrowsedUsersList(users, total)
            else { mode.fromList(users); this.offset = users.size; this.total = total }
            // Called on success and on error, so the swipe indicator stops either way.
            onUI { disableRefresh() }
        }, { e ->
            // On request error

            snackbar.show(e.stringRes(R.string.search_error_request_failed))
            progressAnimator.hideProgress()
            onUI { disableRefresh() }
        })
    }

    fun updateBrowsedUsersList(users: ArrayList<BrowsedUser>, total: Int) {
        // List empty? (Request returned no users)

        mode.fromList(users)

        // Update list with results

        progressAnimator.hideProgress()
        list.update(users)
        // Set rather than added, because this is always the first page.
        this.offset = users.size
        this.total = total
    }

    fun requestBrowsedUsersPaged(from: Int, count: Int) {
        // The from != total check blocks a request once everything is loaded, e.g. from 60 with
        // total 60.
        if(!pagingRequestRunning.get() && from != total) {
            filter.toRequest(!UserPrefs.isProvider, from, count).run ({
                // On prepare

                pagingRequestRunning.set(true)
                // Progress placeholder item (type 0)
                list.add(BrowsedUser(type = 0L))
            }, { (_, _, total, users) ->
                // On request success

                removeProgressFromList()
                // Skips users already shown, but offset still advances by the full page so it
                // matches the server position.
                for(u in users) if(!list.contains(u)) list.add(u)
                this.offset += users.size
                this.total = total
                pagingRequestRunning.set(false)
            }, { _ ->
                // On request error

                removeProgressFromList()
                // offset is left unchanged, so the next scroll retries the same page.
                pagingRequestRunning.set(false)
            })
        }
    }

    // Filter

    fun applyFilter(filter: Filter) {
        // An equal filter changes nothing and starts no request.
        if(filter != this.filter) {
            this.filter = filter
            offset = 0
            total = 0
            requestBrowsedUsers()
        }
    }

    // Toolbar

    fun onSearchClick() {
        onUI { navigateToSearchForResult() }
    }

    fun onFilterClick() {
        onUI { navigateToFilterForResult(filter) }
    }

    // Helper

    fun removeProgressFromList() {
        val last = list.size - 1
        // Only the last item is checked, because the placeholder is always appended at the end.
        if(!list.isEmpty() && list[last].type == 0L) list.removeAt(last)
    }

    // Hooks

    override fun bind(context: T) {
        super.bind(context)
        BrowsedUserUpdateHelper.registerObserver(browsedUserUpdatedObserver)
    }

    override fun unbind() {
        // Unregistered before super.unbind so no update reaches a detached list.
        BrowsedUserUpdateHelper.unregisterObserver(browsedUserUpdatedObserver)
        super.unbind()
    }

}

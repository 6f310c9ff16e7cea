package browse

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.FragmentViewModel
import app.locale.BrowsedUserMatcher
import app.jalvivel.ui.ObserverDispatcher
import app.ui.list.PagingRecyclerView
import app.user.UserPrefs
import de.brivoza.app.R
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.filter.Filter
import events.Callback
import java.util.concurrent.atomic.AtomicBoolean
import session.BrowsingSession
import app.state.ObservableFlag
import app.state.Debouncer as UserCache
import app.util.CharLimit
import app.util.FlagPair

open class UserBrowseViewModel<T : BaseBrowsingFragment>(fragment: T) : FragmentViewModel<T>(fragment) {

    @JvmField
    var loadedCount = 0
    @JvmField
    var totalCount = 0
    @JvmField
    var filter = Filter()

    @JvmField
    val loading = AtomicBoolean(false)
    @JvmField
    val userCache = UserCache(3)

    @JvmField
    var users = BrowsingSession<BrowsedUser>()

    @JvmField
    var toaster = CharLimit(9)

    @JvmField
    val browsedUserCallback: Callback<BrowsedUser> = ObserverDispatcher(this, 1) as Callback<BrowsedUser>

    override fun release() {
        // Unregisters before the base release so the matcher holds no callback into this released
        // model.
        BrowsedUserMatcher.INSTANCE.removeObserver(browsedUserCallback)
        super.release()
    }

    @JvmField
    val loadMoreListener = object : PagingRecyclerView.OnPageListener {
        override fun onPage() {
            val nextPage = loadedCount
            // Requests only while no load is running and fewer than totalCount users are loaded.
            // loadedCount is the offset of the next 30-user page.
            if (!loading.get() && nextPage != totalCount) {
                filter
                    .toRequest(!UserPrefs.INSTANCE.isProvider(), nextPage, 30)
                    .run(
                        AddEmptyUserLambda(this@UserBrowseViewModel as UserBrowseViewModel<BaseBrowsingFragment>),
                        HandleFilteredUsersLambda(this@UserBrowseViewModel as UserBrowseViewModel<BaseBrowsingFragment>),
                        HandleErrorLambda(this@UserBrowseViewModel as UserBrowseViewModel<BaseBrowsingFragment>)
                    )
            }
        }
    }

    /**
     * Passes the position of a browsed user on to the fragment.
     */
    @JvmField
    val onUserBrowsed: (position: Int, browsed: BrowsedUser) -> Unit = { position, _ ->
        withFragment(OpenProfileLambda(position, this as UserBrowseViewModel<BaseBrowsingFragment>))
    }

    @JvmField
    val refreshListener = SwipeRefreshLayout.OnRefreshListener { fetchUsers() }

    /**
     * Drops the trailing loading row (type 0), if there is one.
     */
    fun removeLoadingPlaceholder() {
        val lastIndex = users.lastIndex
        // The emptiness check comes first because lastIndex is -1 for an empty list.
        if (users.isNotEmpty() && users[lastIndex].type == 0) {
            users.removeAt(lastIndex)
        }
    }

    /**
     * Fetch initial users
     *
     * @param refresh by default true and shows the loading state before the request.
     * @param withPlaceholders shows the loading state only while the list is empty.
     */
    fun fetchUsers(refresh: Boolean = true, withPlaceholders: Boolean = false) {
        filter
            .toRequest(!UserPrefs.INSTANCE.isProvider(), 0, 30)
            .run({
                // The loading state shows for an explicit refresh, or with placeholders only while
                // the list is empty.
                if (refresh || (withPlaceholders && users.isEmpty())) {
                    userCache.reset(3)
                    pager.set()
                }
            }, { (_, _, total, list) ->
                pager.clear()
                // An identical result leaves users untouched, but the mode and counts still follow
                // it and refreshing still stops.
                if (list != users) {
                    userCache.update(list)
                    pager.clear()
                    users.setAll(list)
                    // The next page starts here; 30 users loaded means onPage requests from offset
                    // 30.
                    loadedCount = list.size
                    totalCount = total
                } else {
                    userCache.update(list)
                    loadedCount = list.size
                    totalCount = total
                }
                withFragment { v -> v.stopRefreshing() }
            }, { error ->
                toaster.show(error.resolveMessage(R.string.search_error_request_failed))
                // Clears the pager flag on failure too, so the loading state does not stay set.
                pager.clear()
                withFragment { v -> v.stopRefreshing() }
            })
    }

    /**
     * Drops the loading row and loads the first page again once the list is empty.
     */
    open fun reloadIfEmpty() {
        removeLoadingPlaceholder()
        if (users.isEmpty()) {
            fetchUsers()
        }
    }

    @JvmField
    val pager = ObservableFlag(
        delay = 200,
        pair = FlagPair(false, false)
    )

    companion object {
        /**
         * fetchUsers that takes a mask of defaults: bit 1 of
         * defaults stands for the default refresh, bit 2 for the default withPlaceholders.
         */
        @JvmStatic
        fun fetchUsersWithDefaults(viewModel: UserBrowseViewModel<*>, refresh: Boolean, withPlaceholders: Boolean, defaults: Int, marker: Any?) =
            viewModel.fetchUsers(if (defaults and 1 != 0) true else refresh, if (defaults and 2 != 0) false else withPlaceholders)
    }
}

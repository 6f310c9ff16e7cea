/*
 * Fetches one browsed user and pushes it to registered observers, and finds a user in a list to
 * build a copy with a new rating. requestBrowsedUserUpdate runs a BrowsedUserRequest, setting
 * isRunning on start and clearing it on success or error; only success calls notifyObservers.
 * findUserBrowsedUser runs synchronously and calls exactly one of its two callbacks.
 */
package de.brivoza.app.util.helper

import android.util.Log
import de.brivoza.app.api.filter.BrowsedUserRequest
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.util.observers.SyncedObservable
import de.brivoza.app.util.observers.SyncedObserver
import java.util.concurrent.atomic.AtomicBoolean

object BrowsedUserUpdateHelper : SyncedObservable<SyncedObserver<BrowsedUser>, BrowsedUser>() {

    private val isRunning: AtomicBoolean = AtomicBoolean(false)

    fun requestBrowsedUserUpdate(browsedUserId: String) {
        // Blank ids, such as "" or "  ", return before any request is made, so no observer is
        // notified.
        if (browsedUserId.isBlank()) {
            return
        }
        BrowsedUserRequest(browsedUserId).run(
                onStart = {
                    isRunning.set(true)
                },
                onSuccess = { browsedUser ->
                    Log.d("__BROWSED", "user request successful")
                    isRunning.set(false)
                    notifyObservers(browsedUser)
                },
                onError = {
                    isRunning.set(false)
                }
        )
    }

    fun findUserBrowsedUser(users: List<BrowsedUser>,
                            user: BrowsedUser,
                            onFound: (BrowsedUserFoundInfo) -> Unit,
                            onNotFound: () -> Unit = {}) {
        // indexOf relies on BrowsedUser equality and gives the first match, or -1, which selects
        // onNotFound.
        val position = users.indexOf(user)

        if (position < 0) {
            Log.d("__BROWSED", "user not found")
            onNotFound()
            return
        }

        Log.d("__BROWSED", "user found")

        val oldUser = users[position]

        // copy of the old user carrying the new rating
        val newBrowsedUser = BrowsedUser(oldUser.id,
                oldUser.name,
                oldUser.birthday,
                oldUser.avatar,
                user.rating,
                oldUser.cityId,
                oldUser.countryId,
                oldUser.desc,
                oldUser.providerDetails,
                oldUser.type)

        // newLikeCount is the incoming rating passed through toInt, and position lets callers
        // replace the matching list entry.
        onFound(BrowsedUserFoundInfo(position, user.rating.toInt(), oldUser, newBrowsedUser))
    }
}

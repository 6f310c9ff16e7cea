/*
 * Keeps a Realm cache of browsed users that is replaced wholesale and read back in the order it
 * was written. Writes, clears and reads all hold BROWSED_LOCK and open and close their own default
 * Realm instance.
 */
package de.brivoza.app.db

import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.api.browsed.BrowsedUserRealmCache
import de.brivoza.app.util.extension.arrayList
import io.realm.Realm
import io.realm.Sort

object RealmBrowsedUsersManager {

    val BROWSED_LOCK = Any()

    fun writeUsers(users: List<BrowsedUser>) {
        // An empty list is ignored, leaving the previous cache intact; clean() is the way to empty
        // it.
        if (users.isNotEmpty()) {
            synchronized(BROWSED_LOCK) {
                Realm.getDefaultInstance().use { it.executeTransaction { realm ->
                    realm.delete(BrowsedUserRealmCache::class.java)
                    users.forEachIndexed { i, user ->
                        val cachedUser = BrowsedUserRealmCache.toRealm(user)
                        // The list index becomes the sort key, so users A, B, C get 0, 1, 2 and
                        // read back in that order.
                        cachedUser.sort = i
                        realm.insertOrUpdate(cachedUser)
                    }
                } }
            }
        }
    }


    fun clean() {
        synchronized(BROWSED_LOCK) {
            Realm.getDefaultInstance().use { it.executeTransaction { realm ->
                realm.delete(BrowsedUserRealmCache::class.java)
            } }
        }
    }


    fun getBrowsedUsers(): ArrayList<BrowsedUser> =
            synchronized(BROWSED_LOCK) {
                Realm.getDefaultInstance().use { r -> r.where(BrowsedUserRealmCache::class.java)
                        .findAll()
                        .sort("sort", Sort.ASCENDING)
                        .arrayList { BrowsedUserRealmCache.fromRealm(it) } }
            }
}

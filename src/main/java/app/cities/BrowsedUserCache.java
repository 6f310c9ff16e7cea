/*
 * Loads and saves the cached list of browsed users in the default Realm, holding the static lock
 * for each access so loads and saves never overlap. Loading reads every BrowsedUserRealmCache row
 * in ascending sort order and maps it with BrowsedUserMapper. Saving hands the list to
 * RealmBatchTransaction kind 0, which stores each user's list position as sort, so a later load
 * returns the same order.
 */
package app.cities;

import kotlin.collections.CollectionsKt;

import de.brivoza.app.model.api.browsed.BrowsedUserRealmCache;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public final class BrowsedUserCache {

    public static final ArrayList loadBrowsedUsers() {
        ArrayList results;

        synchronized (BrowsedUserCache.lock) {
            Realm realm = Realm.getDefaultInstance();
            try {
                BrowsedUserMapper toUserMapper = BrowsedUserMapper.INSTANCE;
                // The mapping runs inside the try, so every row is read before the Realm instance
                // is closed in the finally.
                results = new ArrayList(CollectionsKt.map(
                        realm.where(BrowsedUserRealmCache.class).findAll().sort("sort", Sort.ASCENDING), toUserMapper));
            } finally {
                realm.close();
            }
        }

        return results;
    }

    public static final void saveBrowsedUsers(List users) {
        // An empty list writes nothing, so the stored users stay as they were; this method cannot
        // clear the cache.
        if (!users.isEmpty()) {
            synchronized (BrowsedUserCache.lock) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    realm.executeTransaction(new RealmBatchTransaction(users, 0));
                } finally {
                    realm.close();
                }
            }
        }
    }

    public static final BrowsedUserCache INSTANCE = null;
    public static final Object lock = new Object();
}

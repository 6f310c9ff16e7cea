package app.cities;

import app.camera.core.CompatUtils;

import de.brivoza.app.model.api.browsed.BrowsedUserRealmCache;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

public final class BrowsedUserCacheKt {

    /**
     * Reads cached browsed users under the shared lock, querying by the "sort" field, and maps
     * each through BrowsedUserMapper.
     */
    public static final ArrayList loadBrowsedUsers() {
        ArrayList results;

        synchronized (BrowsedUserCacheKt.lock) {
            Realm realm = Realm.getDefaultInstance();
            realm.j();
            BrowsedUserMapper toUserMapper = BrowsedUserMapper.INSTANCE;
            results = CompatUtils.mapRealmResultsToList(
                    new RealmQuery<>(realm, BrowsedUserRealmCache.class).b().d("sort", 1), toUserMapper);
        }

        return results;
    }

    public static final void saveBrowsedUsers(List users) {
        // An empty list is ignored, so the cache is left untouched.
        if (!users.isEmpty()) {
            // Same lock as loadBrowsedUsers, so loads and saves from this class never overlap.
            synchronized (BrowsedUserCacheKt.lock) {
                Realm.getDefaultInstance().b0(new RealmBatchTransaction(users, 0));
            }
        }
    }

    public static final BrowsedUserCacheKt INSTANCE = null;
    public static final Object lock = new Object();
}

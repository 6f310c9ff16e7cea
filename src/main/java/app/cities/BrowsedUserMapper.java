/*
 * Maps one BrowsedUserRealmCache row to the value BrowsedUserRealmCache.Companion.fromRealm
 * returns; BrowsedUserCache passes INSTANCE to CollectionsKt.map when loading.
 */
package app.cities;

import de.brivoza.app.model.api.browsed.BrowsedUserRealmCache;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BrowsedUserMapper extends Lambda implements Function1 {

    public static final BrowsedUserMapper INSTANCE = new BrowsedUserMapper();

    public BrowsedUserMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        // Any other input type fails this cast.
        BrowsedUserRealmCache cache = (BrowsedUserRealmCache) it;
        BrowsedUserRealmCache.Companion companion = BrowsedUserRealmCache.Companion;
        return companion.fromRealm(cache);
    }
}

/*
 * Finds a browsed user in a list by equality. On a hit it builds a copy of the stored entry
 * carrying the probe's rating and passes the index, the rating and both users to the found
 * callback. On a miss it logs and runs the not-found callback. The mask given to the $default
 * entry point picks between the caller's not-found callback and a no-op default.
 */
package app.locale;

import android.util.Log;

import de.brivoza.app.model.api.browsed.BrowsedUser;

import events.EventBus;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BrowsedUserMatcher extends EventBus {
    static {
        new AtomicBoolean(false);
    }

    public BrowsedUserMatcher() {
        super(23);
    }

    /**
     * With mask 8 the passed onNotFound is ignored; with mask 0 it is used, and a null value then
     * fails checkNotNullParameter.
     */
    public static void findBrowsedUser$default(BrowsedUserMatcher matcher, List<BrowsedUser> users, BrowsedUser b, kotlin.jvm.functions.Function1 onFound, kotlin.jvm.functions.Function0 onNotFound, int mask) {
        // the default callback is used only when mask bit 8 is set; otherwise onNotFound is used
        OnNotFoundDefault defaultOnNotFound = (mask & 8) != 0 ? OnNotFoundDefault.INSTANCE : null;
        kotlin.jvm.functions.Function0 notFound = (mask & 8) != 0 ? defaultOnNotFound : onNotFound;
        Objects.requireNonNull(matcher);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(users, "users");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notFound, "onNotFound");
        // indexOf uses equals, so the first equal entry wins even when b is a different object.
        int index = users.indexOf(b);
        if (index < 0) {
            // A miss is logged and the not-found callback runs.
            Log.d("__BROWSED", "user not found");
            notFound.invoke();
        } else {
            Log.d("__BROWSED", "user found");
            BrowsedUser old = (BrowsedUser) users.get(index);
            // Every field comes from the stored entry except rating, which is taken from b.
            BrowsedUser updated = new BrowsedUser(old.getId(), old.getName(), old.getBirthday(), old.getAvatar(), b.getRating(), old.getCityId(), old.getCountryId(), old.getDesc(), old.getProviderDetails(), old.getType());
            onFound.invoke(new BrowsedUserFoundInfo(index, (int) b.getRating(), old, updated));
        }

    }

    public static final BrowsedUserMatcher INSTANCE = new BrowsedUserMatcher();
}

/*
 * Opens the profile screen for the user at the stored position. It first writes the whole list to
 * BrowsedUserCache and marks it saved. The intent carries only the position, the paging counters,
 * the filter and a mode of 0, not the users.
 */
package browse;

import android.app.Activity;
import android.content.Intent;

import app.cities.BrowsedUserCache;
import session.BrowsingSession;
import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.model.filter.Filter;
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenProfileLambda extends Lambda<Unit> implements Function1<BaseBrowsingFragment, Unit> {

    public final int position;
    public final UserBrowseViewModel<BaseBrowsingFragment> presenter;

    @Override
    public Unit invoke(BaseBrowsingFragment fragment) {
        int position = this.position;
        UserBrowseViewModel<BaseBrowsingFragment> presenter = this.presenter;
        BrowsingSession<BrowsedUser> users = presenter.users;
        int total = presenter.totalCount;
        int offset = presenter.loadedCount;
        Filter filter = presenter.filter;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // Setting the flag makes onSaveInstanceState skip its own save, so this copy is not
            // overwritten when the fragment stops.
            fragment.listSaved = true;
            BrowsedUserCache.saveBrowsedUsers(users);
            // The total and the offset let the profile screen know how far paging has gone; the
            // position indexes the list saved just above.
            Intent intent = new Intent(activity, BrowsedUserProfileActivity.class)
                    .putExtra("EXTRA_BROWSED_USER_POSITION", position).putExtra("EXTRA_TOTAL", total).putExtra("EXTRA_OFFSET", offset)
                    .putExtra("EXTRA_FILTER", filter).putExtra("EXTRA_BROWSED_MODE", 0);
            activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public OpenProfileLambda(int position, UserBrowseViewModel<BaseBrowsingFragment> presenter) {
        super(1);
        this.position = position;
        this.presenter = presenter;
    }
}

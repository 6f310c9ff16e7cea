/*
 * Merges one page of filtered users into the presenter's list. It removes the progress
 * placeholder, appends users not already present, advances the loaded counter and stores the total
 * the response reports.
 */
package browse;

import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.model.api.filter.GetFilteredUsersResponse;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HandleFilteredUsersLambda extends Lambda<Unit> implements Function1<GetFilteredUsersResponse, Unit> {

    public final UserBrowseViewModel<BaseBrowsingFragment> presenter;

    @Override
    public Unit invoke(GetFilteredUsersResponse response) {
        int total = response.component3();
        ArrayList<BrowsedUser> users = response.component4();
        // The placeholder is removed first, so new users are appended after the real entries and
        // not after the progress row.
        presenter.removeLoadingPlaceholder();
        for (BrowsedUser user : users) {
            // Duplicates are found with contains, which uses equals; users already shown keep
            // their place.
            if (!presenter.users.contains(user))
                presenter.users.add(user);
        }
        // The counter grows by the whole page, skipped duplicates included; for example, a page of
        // 20 with 2 already listed adds 18 rows but moves loadedCount forward by 20.
        presenter.loadedCount += users.size();
        presenter.totalCount = total;
        presenter.loading.set(false);
        return Unit.INSTANCE;
    }

    public HandleFilteredUsersLambda(UserBrowseViewModel<BaseBrowsingFragment> presenter) {
        super(1);
        this.presenter = presenter;
    }
}

/*
 * Applies a found-user update to the presenter's list by swapping in the new user object at the
 * position the info reports.
 */
package browse;

import app.locale.BrowsedUserFoundInfo;
import de.brivoza.app.model.api.browsed.BrowsedUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateUserLambda extends Lambda<Unit> implements Function1<BrowsedUserFoundInfo, Unit> {

    public final UserBrowseViewModel<BaseBrowsingFragment> presenter;

    @Override
    public Unit invoke(BrowsedUserFoundInfo info) {
        int position = info.position;
        BrowsedUser newUser = info.newUser;
        // The entry is replaced by index without checking who is there, so the position must still
        // match the current list; a list that has changed since the info was built gets the wrong
        // entry replaced.
        presenter.users.set(position, newUser);
        return Unit.INSTANCE;
    }

    public UpdateUserLambda(UserBrowseViewModel<BaseBrowsingFragment> presenter) {
        super(1);
        this.presenter = presenter;
    }
}

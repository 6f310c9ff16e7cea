/*
 * Marks the browse presenter as loading and appends a blank user to its list, which the existing
 * comment below calls a progress bar placeholder; it is used as a callback with no arguments.
 */
package browse;

import de.brivoza.app.model.api.browsed.BrowsedUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddEmptyUserLambda extends Lambda<Unit> implements Function0<Unit> {

    public final UserBrowseViewModel<BaseBrowsingFragment> presenter;

    @Override
    public Unit invoke() {
        // HandleFilteredUsersLambda and HandleErrorLambda undo both of these steps: each removes
        // the placeholder and clears this flag.
        presenter.loading.set(true);
        presenter.users.add(new BrowsedUser("", "", 0L, null, 0.0F, "", "", "", null, 0)); //Create browsed user placeholder for progressbar
        return Unit.INSTANCE;
    }

    public AddEmptyUserLambda(UserBrowseViewModel<BaseBrowsingFragment> presenter) {
        super(0);
        this.presenter = presenter;
    }
}

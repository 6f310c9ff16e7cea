/*
 * Handles a user-update response. It takes the User from the PutUserResult, stores it in
 * UserPrefs, then runs MainNavigationAction through the view model. Storing first means the
 * isProvider() check in that action runs after the new user is set.
 */
package app.avatar2;

import app.user.UserPrefs;

import de.brivoza.app.model.api.user.PutUserResult;
import de.brivoza.app.model.user.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveUserAction extends Lambda implements Function1 {
    public final AvatarSelectionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        PutUserResult putUserResult = (PutUserResult) obj;
        Intrinsics.checkNotNullParameter(putUserResult, "<name for destructuring parameter 0>");
        User component1 = putUserResult.component1();
        UserPrefs.INSTANCE.setUser(component1);
        this.viewModel.withContext(MainNavigationAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public SaveUserAction(AvatarSelectionViewModel avatarSelectionViewModel) {
        super(1);
        this.viewModel = avatarSelectionViewModel;
    }
}

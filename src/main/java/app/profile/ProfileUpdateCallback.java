/*
 * Handles a successful profile update: it takes the user from the PutUserResult, stores it in
 * UserPrefs, then runs ProfileSavedFinisher through withContext to return RESULT_OK and leave the
 * screen.
 */
package app.profile;

import app.user.UserPrefs;

import de.brivoza.app.model.api.user.PutUserResult;
import de.brivoza.app.model.user.User;

public final class ProfileUpdateCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EditProfileViewModel viewModel;

    @Override
    public Object invoke(Object o) {
        PutUserResult result = (PutUserResult) o;
        // component1 yields the User held in the result; it is stored before the finisher runs, so
        // UserPrefs already holds it when the screen closes.
        User user = result.component1();

        // update the prefs
        UserPrefs.INSTANCE.setUser(user);

        // process the response
        viewModel.withContext(ProfileSavedFinisher.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    public ProfileUpdateCallback(EditProfileViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}

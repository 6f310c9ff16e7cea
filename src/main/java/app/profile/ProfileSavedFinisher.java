/*
 * Finishes a successful save: it marks the result as RESULT_OK first, so the value is in place
 * before the back press may close the EditProfileActivity, then dispatches the back press.
 */
package app.profile;

import android.app.Activity;

import de.brivoza.app.ui.edit_profile.EditProfileActivity;

public final class ProfileSavedFinisher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ProfileSavedFinisher INSTANCE = new ProfileSavedFinisher();

    @Override
    public Object invoke(Object o) {
        EditProfileActivity it = (EditProfileActivity) o;
        it.setResult(Activity.RESULT_OK);
        it.getOnBackPressedDispatcher().onBackPressed();
        return kotlin.Unit.INSTANCE;
    }

    public ProfileSavedFinisher() {
        super(1);
    }
}

/*
 * Sends a back press through the EditProfileActivity's OnBackPressedDispatcher, so registered back
 * callbacks run before the default back handling; one stateless INSTANCE is shared.
 */
package app.profile;

import androidx.activity.ComponentActivity;

import de.brivoza.app.ui.edit_profile.EditProfileActivity;

public final class ProfileRefreshAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ProfileRefreshAction INSTANCE = new ProfileRefreshAction();

    @Override
    public Object invoke(Object o) {
        ComponentActivity it = (EditProfileActivity) o;
        it.getOnBackPressedDispatcher().onBackPressed();
        return kotlin.Unit.INSTANCE;
    }

    public ProfileRefreshAction() {
        super(1);
    }
}

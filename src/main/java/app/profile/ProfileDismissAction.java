/*
 * Runs ResourceUtils.closeActivity on the EditProfileActivity it receives;
 * ProfileNetworkErrorHandler sends it through withContext after a failed request, and one
 * stateless INSTANCE is shared.
 */
package app.profile;

import app.util.ResourceUtils;

import de.brivoza.app.ui.edit_profile.EditProfileActivity;

public final class ProfileDismissAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ProfileDismissAction INSTANCE = new ProfileDismissAction();

    @Override
    public Object invoke(Object o) {
        EditProfileActivity it = (EditProfileActivity) o;
        ResourceUtils.closeActivity(it);
        return kotlin.Unit.INSTANCE;
    }

    public ProfileDismissAction() {
        super(1);
    }
}

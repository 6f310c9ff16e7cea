/*
 * Runs ResourceUtils.initActivity on the EditProfileActivity it receives; ProfileLoadAction sends
 * it through the view model's withContext, and one stateless INSTANCE serves every call.
 */
package app.profile;

import app.util.ResourceUtils;

import de.brivoza.app.ui.edit_profile.EditProfileActivity;

public final class ProfileActivityInitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ProfileActivityInitAction INSTANCE = new ProfileActivityInitAction();

    @Override
    public Object invoke(Object o) {
        EditProfileActivity it = (EditProfileActivity) o;
        ResourceUtils.initActivity(it);
        return kotlin.Unit.INSTANCE;
    }

    public ProfileActivityInitAction() {
        super(1);
    }
}

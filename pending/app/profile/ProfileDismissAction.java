package app.profile;

import app.util.ResourceUtils;

import de.brivoza.app.ui.edit_profile.EditProfileActivity;

public final class ProfileDismissAction extends yh.g_2 implements xh.l_2 {
    public static final ProfileDismissAction INSTANCE = new ProfileDismissAction();

    @Override
    public Object invoke(Object o) {
        EditProfileActivity it = (EditProfileActivity) o;
        // Uses ResourceUtils.closeActivity. The argument must be an EditProfileActivity.
        ResourceUtils.closeActivity(it);
        return mh.g_2.a;
    }

    public ProfileDismissAction() {
        super(1);
    }
}

package app.profile;

import app.util.ResourceUtils;

import de.brivoza.app.ui.edit_profile.EditProfileActivity;

/**
 * Runs ResourceUtils.initActivity. The argument must be an EditProfileActivity, or the cast
 * throws.
 */
public final class ProfileActivityInitAction extends yh.g_2 implements xh.l_2 {
    public static final ProfileActivityInitAction INSTANCE = new ProfileActivityInitAction();

    @Override
    public Object invoke(Object o) {
        EditProfileActivity it = (EditProfileActivity) o;
        ResourceUtils.initActivity(it);
        return mh.g_2.a;
    }

    public ProfileActivityInitAction() {
        super(1);
    }
}

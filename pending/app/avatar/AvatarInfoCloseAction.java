package app.avatar;

import android.app.Activity;
import android.content.Intent;

import app.user.UserPrefs;

import de.brivoza.app.ui.camera.avatar_info.AvatarInfoActivity;
import de.brivoza.app.ui.main.MainActivity;

import kotlin.jvm.functions.l_2;

import yh.g_2;

/**
 * Close handler for AvatarInfoActivity. Casting to any other activity type throws
 * ClassCastException.
 */
public final class AvatarInfoCloseAction extends g_2 implements l_2 {
    public static final AvatarInfoCloseAction INSTANCE = new AvatarInfoCloseAction();

    @Override
    public Object invoke(Object o) {
        Activity activity = (AvatarInfoActivity) o;
        if (UserPrefs.INSTANCE.isProvider()) {
            Intent i = new Intent(activity, MainActivity.class);
            // CLEAR_TASK only takes effect together with NEW_TASK. Providers get MainActivity as a
            // fresh task; others just leave this screen.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        }
        activity.finish();
        return mh.g_2.a;
    }

    public AvatarInfoCloseAction() {
        super(1);
    }
}

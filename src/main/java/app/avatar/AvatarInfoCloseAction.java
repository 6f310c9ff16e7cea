/*
 * Closes AvatarInfoActivity. When UserPrefs reports a provider, it first starts MainActivity as
 * the root of a fresh task; for everyone else it only finishes the screen.
 */
package app.avatar;

import android.app.Activity;
import android.content.Intent;

import app.user.UserPrefs;

import de.brivoza.app.ui.camera.avatar_info.AvatarInfoActivity;
import de.brivoza.app.ui.main.MainActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class AvatarInfoCloseAction extends Lambda implements Function1 {
    public static final AvatarInfoCloseAction INSTANCE = new AvatarInfoCloseAction();

    @Override
    public Object invoke(Object o) {
        Activity activity = (AvatarInfoActivity) o;
        if (UserPrefs.INSTANCE.isProvider()) {
            Intent i = new Intent(activity, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK clears the existing task so MainActivity becomes
            // its only activity; CLEAR_TASK has no effect without NEW_TASK.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        }
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }

    public AvatarInfoCloseAction() {
        super(1);
    }
}

/*
 * Runs on the avatar selection activity. When UserPrefs reports a provider, it first starts
 * MainActivity, and in every case it then finishes the screen. It holds no state, so the single
 * INSTANCE is shared.
 */
package app.avatar2;

import android.app.Activity;
import android.content.Intent;

import de.brivoza.app.ui.camera.avatar_selection.AvatarSelectionActivity;
import de.brivoza.app.ui.main.MainActivity;

import app.user.UserPrefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainNavigationAction extends Lambda implements Function1 {
    public static final MainNavigationAction INSTANCE = new MainNavigationAction();

    @Override
    public Object invoke(Object obj) {
        Activity activity = (AvatarSelectionActivity) obj;
        Intrinsics.checkNotNullParameter(activity, "$this$onUI");
        if (UserPrefs.INSTANCE.isProvider()) {
            Intent intent = new Intent(activity, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK together with FLAG_ACTIVITY_NEW_TASK makes MainActivity the
            // only activity of a fresh task, so back cannot return here.
            intent.addFlags(32768);
            intent.addFlags(268435456);
            activity.startActivity(intent);
        }
        activity.finish();
        return Unit.INSTANCE;
    }

    public MainNavigationAction() {
        super(1);
    }
}

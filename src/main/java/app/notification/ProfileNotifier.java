/*
 * Builds and posts a notification for a browsed user once that user has been loaded. The profile
 * screen intent is wrapped in a PendingIntent and passed straight to postNotification with the
 * model, so unlike ChatNotifier and SplashNotifier it does not go through the splash screen.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import de.brivoza.app.model.api.browsed.BrowsedUser;
import de.brivoza.app.model.common.NotificationModel;
import de.brivoza.app.receiver.NotificationService;
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileActivity;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProfileNotifier extends Lambda implements Function1 {
    public final NotificationService service;
    public final NotificationModel model;

    @Override
    public Object invoke(Object o) {
        BrowsedUser browsedUser = (BrowsedUser) o;
        Intrinsics.checkNotNullParameter(browsedUser, "browsedUser");
        Intent profileIntent = BrowsedUserProfileActivity.Companion.createIntent(this.service, browsedUser, 1);
        // The random request code keeps separate notifications from sharing one PendingIntent; the
        // flags are FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE from API 23.
        PendingIntent pendingProfile = PendingIntent.getActivity(this.service, new Random().nextInt(), profileIntent, Build.VERSION.SDK_INT < 23 ? 0x8000000 : 0x8000000 | 0x4000000);
        NotificationService notificationService = this.service;
        Intrinsics.checkNotNullExpressionValue(pendingProfile, "pendingProfile");
        notificationService.postNotification(pendingProfile, this.model, null);
        return Unit.INSTANCE;
    }

    public ProfileNotifier(NotificationService service, NotificationModel model) {
        super(1);
        this.service = service;
        this.model = model;
    }
}

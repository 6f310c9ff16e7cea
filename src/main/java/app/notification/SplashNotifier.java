/*
 * Firebase error handler for when the data behind a notification cannot be read: the DatabaseError
 * is only null-checked, and the notification opens the splash screen with no follow-up
 * PendingIntent, the same as ChatNotifier gives for a missing snapshot.
 */
package app.notification;

import android.content.Intent;

import de.brivoza.app.model.common.NotificationModel;
import de.brivoza.app.receiver.NotificationService;
import de.brivoza.app.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SplashNotifier extends Lambda implements Function1 {
    public final NotificationService service;
    public final NotificationModel model;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((com.google.firebase.database.DatabaseError) o, "it");
        NotificationService notificationService = this.service;
        Intent splashIntent = SplashActivity.createIntent(notificationService, null);
        notificationService.showNotification(notificationService.createPendingIntent(splashIntent), this.model);
        return Unit.INSTANCE;
    }

    public SplashNotifier(NotificationService service, NotificationModel model) {
        super(1);
        this.service = service;
        this.model = model;
    }
}

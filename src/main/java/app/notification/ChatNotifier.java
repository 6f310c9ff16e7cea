/*
 * Handles the Firebase snapshot of a chat when a push notification arrives and shows the
 * notification through NotificationService, with the model giving its content. In both branches
 * the notification opens the splash screen. When the snapshot exists, a chat screen intent built
 * from the snapshot and chatId is wrapped in a PendingIntent and handed to the splash intent;
 * otherwise the splash intent gets null.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import de.brivoza.app.model.common.NotificationModel;
import de.brivoza.app.model.firebase.chat.ChatKt;
import de.brivoza.app.receiver.NotificationService;
import de.brivoza.app.ui.chat.ChatActivity;
import de.brivoza.app.ui.splash.SplashActivity;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ChatNotifier extends Lambda implements Function1 {
    public final NotificationService service;
    public final String chatId;
    public final NotificationModel model;

    @Override
    public Object invoke(Object o) {
        com.google.firebase.database.DataSnapshot snapshot = (com.google.firebase.database.DataSnapshot) o;
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // Opens the chat when the snapshot has data, otherwise only the splash screen.
        if(snapshot.exists()) {
            Intent chatIntent = ChatActivity.Companion.createIntentDefaults(ChatActivity.Companion, this.service, ChatKt.toChat(snapshot, chatId), null, null, false, 8);
            // A random request code keeps this PendingIntent from matching and overwriting one
            // made for an earlier notification; 0x8000000 is FLAG_UPDATE_CURRENT, and from API 23
            // FLAG_IMMUTABLE (0x4000000) is added.
            PendingIntent pendingIntent = PendingIntent.getActivity(this.service, new Random().nextInt(), chatIntent, Build.VERSION.SDK_INT < 23 ? 0x8000000 : 0x8000000 | 0x4000000);
            NotificationService notificationService = this.service;
            Intent splashIntent = SplashActivity.createIntent(notificationService, pendingIntent);
            notificationService.showNotification(notificationService.createPendingIntent(splashIntent), this.model);
        }
        else {
            NotificationService notificationService = this.service;
            Intent splashIntent = SplashActivity.createIntent(notificationService, null);
            notificationService.showNotification(notificationService.createPendingIntent(splashIntent), this.model);
        }
        return Unit.INSTANCE;
    }

    public ChatNotifier(NotificationService service, String chatId, NotificationModel model) {
        super(1);
        this.service = service;
        this.chatId = chatId;
        this.model = model;
    }
}

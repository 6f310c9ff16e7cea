/*
 * Error handler for a failed push token send: for any Throwable it schedules a NotificationRetry
 * on the main looper, which sends again as the next attempt.
 */
package app.notification;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NotificationErrorRetry extends Lambda implements Function1 {
    public final int retryCount;

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((Throwable) o, "it");
        // Try again after 30 seconds with the next attempt number.
        new Handler(Looper.getMainLooper()).postDelayed(new NotificationRetry(this.retryCount), 30000L);
        return Unit.INSTANCE;
    }

    public NotificationErrorRetry(int retryCount) {
        super(1);
        this.retryCount = retryCount;
    }
}

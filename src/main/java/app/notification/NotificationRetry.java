/*
 * Runnable that sends the push token again as the next attempt: a retryCount of 2 calls
 * sendPushToken(3).
 */
package app.notification;

import de.brivoza.app.receiver.NotificationService;

public final class NotificationRetry implements Runnable {
    public final int retryCount;

    @Override
    public final void run() {
        int count = this.retryCount;
        NotificationService.sendPushToken(count + 1);
    }

    public NotificationRetry(int retryCount) {
        super();
        this.retryCount = retryCount;
    }
}

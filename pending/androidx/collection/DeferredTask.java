/*
 * Runs a deferred action chosen by kind: kind 0 executes a ScheduledAction, and any other kind
 * passes the stored stamp to the target dispatcher's listener.
 */
package androidx.collection;

import mediautil.Platform;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long stamp;

    public DeferredTask(final Object target, long stamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.stamp = stamp;
    }

    @Override
    public final void run() {
        switch (kind) {
            // When the generation has moved on since this task was made, the stamp no longer
            // matches and the task returns without running anything.
            case 0: if (((ScheduledAction)target).generation == stamp) ((ScheduledAction)target).execute();   return;
            default: {
                com.google.android.exoplayer2.audio.a_2 listener = ((com.google.android.exoplayer2.audio.a_2.a_3)target).b;
                int sdk = Platform.SDK_INT;
                listener.j(stamp);
                return;
            }
        }
    }
}

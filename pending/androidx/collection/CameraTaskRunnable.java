/*
 * Moves a session update onto the session's own executor by submitting a kind-0 DeferredTask with
 * the captured timestamp. The work then runs there rather than on the calling thread.
 */
package androidx.collection;

public final class CameraTaskRunnable implements Runnable {
    public final CameraSession session;
    public final long timestamp;

    public CameraTaskRunnable(CameraSession session,
                       long timestamp) {
        this.session = session;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        CameraSession session = this.session;
        long timestamp = this.timestamp;
        session.executor.execute(new DeferredTask(session, timestamp, 0));
    }
}

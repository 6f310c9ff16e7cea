/*
 * Checks each capture result for the autofocus mode this condition was built with, and checks that
 * the session was updated since the stored timestamp. When both hold, it reports a match and
 * settles the session's pending autofocus completer. The completer is only settled once, because
 * the field is cleared right after.
 */
package androidx.collection;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import concurrent.Resolver;

import java.util.Objects;

public final class AfLockCondition implements CaptureConditions.CaptureCondition {
    public final int afMode;

    public final CameraSession session;

    public final long timestamp;

    public AfLockCondition(CameraSession cameraSession, int mode, long timestamp) {
        this.session = cameraSession;
        this.afMode = mode;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean matches(TotalCaptureResult captureResult) {
        CameraSession session = this.session;
        int afMode = this.afMode;
        long timestamp = this.timestamp;
        Objects.requireNonNull(session);
        boolean matched;
        // Both tests must pass for a match. A true result lets the caller that runs the condition
        // set drop this condition, so it stops being checked against later results.
        if (captureResult.get(CaptureResult.CONTROL_AF_MODE).intValue() == afMode
                && CaptureConditions.isSessionUpdated(captureResult, timestamp)) {
            Resolver.Completer<Void> completer = session.afCompleter;
            if (completer != null) {
                // The completer is cleared after it is set, so a later matching result cannot
                // complete it a second time. A null completer still counts as a match.
                completer.set(null);
                session.afCompleter = null;
            }
            matched = true;
        } else {
            matched = false;
        }
        return matched;
    }
}

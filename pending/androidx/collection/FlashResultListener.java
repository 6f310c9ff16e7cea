/*
 * Watches capture results for a session that has a completer waiting in f, and completes it once a
 * result's requested flash state matches the expected state held in g. Method a always returns
 * false.
 */
package androidx.collection;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.collection.q2_2;
import androidx.collection.q_2;

/**
 * Completes the pending flash request once a capture result shows the expected flash mode.
 */
public final class FlashResultListener implements q_2.c_2 {
    public final q2_2 session;

    public FlashResultListener(q2_2 control) {
        this.session = control;
    }

    @Override
    public final boolean a(TotalCaptureResult totalCaptureResult) {
        q2_2 control = this.session;
        // Nothing is checked while no completer is waiting.
        if (control.f != null) {
            Integer flashMode = (Integer) totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
            boolean torchOn = false;
            // A missing flash mode counts as off, and only the value 2 counts as on.
            if (flashMode != null && flashMode.intValue() == 2) {
                torchOn = true;
            }
            if (torchOn == control.g) {
                // Clearing f after completing turns later matching results into no-ops, so the
                // completer is completed once.
                control.f.a(null);
                control.f = null;
            }
        }
        return false;
    }
}

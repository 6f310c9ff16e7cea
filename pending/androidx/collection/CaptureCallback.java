/*
 * Adapts the outcome of one capture request to a completer. Cancellation and failure complete it
 * exceptionally with an ImageCaptureException, and completion completes it with null.
 */
package androidx.collection;

import androidx.camera.core.ImageCaptureException;

import java.util.Objects;

import androidx.collection.j0_2;

/**
 * Completes the given completer with the outcome of a single capture request.
 */
public class CaptureCallback extends x.g_2 {
    public final i0.b_2.a_2 callback;

    public CaptureCallback(j0_2.c_2 control, i0.b_2.a_2 completer) {
        this.callback = completer;
    }

    @Override
    public void onCaptureCancelled() {
        // Cancellation uses error code 3 and failure uses code 2, so a caller can tell the two
        // apart.
        this.callback.c(new ImageCaptureException(3, "Capture request is cancelled because camera is closed", (Throwable) null));
    }

    @Override
    public void onCaptureCompleted(x.j_2 result) {
        this.callback.a(null);
    }

    @Override
    public void onCaptureFailed(x.i_2 failure) {
        // A null failure throws NullPointerException here before the completer is touched, so the
        // completer stays pending.
        Objects.requireNonNull(failure);
        String message = "Capture request failed with reason " + android.support.v4.media.a_2.K(1);
        this.callback.c(new ImageCaptureException(2, message, (Throwable) null));
    }
}

// Stand-in for CameraX's androidx.camera.core.CameraControl (camera-core is not served here).
package androidx.camera.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * Torch control of a bound camera. The returned futures are already complete.
 */
public final class CameraControl {
    private final CameraInfo cameraInfo;
    volatile boolean torchOn;

    CameraControl(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /** Fails with IllegalStateException when the camera has no flash unit. */
    public ListenableFuture<Void> enableTorch(boolean torch) {
        if (!cameraInfo.hasFlashUnit()) {
            return Futures.immediateFailedFuture(new IllegalStateException("This camera has no flash to turn on"));
        }
        torchOn = torch;
        return Futures.immediateFuture(null);
    }
}

// Stand-in for CameraX's androidx.camera.core.Camera (camera-core is not served here). The device
// is a plain stand-in: no sensor is opened, captures write solid placeholder files.
package androidx.camera.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * One lens bound to one lifecycle, as ProcessCameraProvider.bindToLifecycle returns it.
 */
public final class Camera {
    final List<UseCase> useCases = new ArrayList<>();
    private final CameraInfo cameraInfo;
    private final CameraControl cameraControl;

    /** Created by ProcessCameraProvider.bindToLifecycle. */
    public Camera(Context context) {
        this.cameraInfo = new CameraInfo(context);
        this.cameraControl = new CameraControl(cameraInfo);
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    /**
     * Binds the use case to this camera (ProcessCameraProvider calls it); one already bound to
     * another camera is refused.
     */
    public void attach(UseCase useCase) {
        if (useCase.camera != null && useCase.camera != this) {
            throw new IllegalStateException(useCase + " is in use by another camera binding");
        }
        if (!useCases.contains(useCase)) {
            useCases.add(useCase);
            useCase.onBind(this);
        }
    }

    /** Unbinds every use case (ProcessCameraProvider calls it); a closed camera also turns its torch off. */
    public void detachAll() {
        for (UseCase useCase : useCases) {
            useCase.onUnbind();
        }
        useCases.clear();
        cameraControl.torchOn = false;
    }
}

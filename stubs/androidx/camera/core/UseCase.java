// Stand-in for CameraX's androidx.camera.core.UseCase (camera-core is not served here).
package androidx.camera.core;

import android.util.Size;

/**
 * Base of Preview, ImageCapture and VideoCapture. A use case is bound to at most one camera at a
 * time; ProcessCameraProvider binds and unbinds it through Camera.
 */
public abstract class UseCase {
    /** The target aspect ratios the app passes: 0 is 4:3 (the default), 1 is 16:9. */
    static final int RATIO_16_9 = 1;

    Camera camera;

    void onBind(Camera camera) {
        this.camera = camera;
    }

    void onUnbind() {
        this.camera = null;
    }

    /** The stand-in sensor's landscape output size for an aspect ratio. */
    static Size sensorSize(int aspectRatio) {
        return aspectRatio == RATIO_16_9 ? new Size(640, 360) : new Size(640, 480);
    }
}

// Stand-in for CameraX's androidx.camera.core.UseCase (camera-core is not served here).
package androidx.camera.core;

/**
 * Base of Preview, ImageCapture and VideoCapture. A use case is bound to at most one camera at a
 * time; ProcessCameraProvider binds and unbinds it through Camera.
 */
public abstract class UseCase {
    Camera camera;

    void onBind(Camera camera) {
        this.camera = camera;
    }

    void onUnbind() {
        this.camera = null;
    }
}

// Stand-in for CameraX's androidx.camera.core.CameraSelector (camera-core is not served here).
package androidx.camera.core;

/**
 * Picks the lens a use case group binds to. The app uses only the two defaults and compares them
 * by identity.
 */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}

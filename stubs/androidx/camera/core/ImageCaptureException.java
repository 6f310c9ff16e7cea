// Stand-in for CameraX's androidx.camera.core.ImageCaptureException (camera-core is not served here).
package androidx.camera.core;

/**
 * A capture that could not be taken or saved.
 */
public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}

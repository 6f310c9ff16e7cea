// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (camera-core is not served here).
package androidx.camera.core;

import android.util.Size;

/**
 * A bound Preview's request for a surface to draw its stream into.
 */
public final class SurfaceRequest {
    private final Size resolution;

    SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }
}

// Stand-in for CameraX's androidx.camera.core.SurfaceRequest (camera-core is not served here).
package androidx.camera.core;

/**
 * A bound Preview's request for a surface to draw its stream into.
 */
public final class SurfaceRequest {
    SurfaceRequest() {
    }
}

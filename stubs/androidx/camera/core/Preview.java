// Stand-in for CameraX's androidx.camera.core.Preview (camera-core is not served here).
package androidx.camera.core;

/**
 * The preview stream. Once the use case is bound and has a surface provider, the provider is asked
 * for a surface; the stand-in device sends no frames into it.
 */
public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    Preview() {
    }

    /** A null provider stops the stream. */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
        requestSurface();
    }

    @Override
    void onBind(Camera camera) {
        super.onBind(camera);
        requestSurface();
    }

    private void requestSurface() {
        if (camera != null && surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(new SurfaceRequest());
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}

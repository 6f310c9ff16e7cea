// Stand-in for CameraX's androidx.camera.core.Preview (camera-core is not served here).
package androidx.camera.core;

import android.util.Size;

/**
 * The preview stream. Once the use case is bound and has a surface provider, the provider is asked
 * for a surface of the stream's resolution; the stand-in device sends no frames into it.
 */
public final class Preview extends UseCase {
    private final Size resolution;
    private SurfaceProvider surfaceProvider;

    Preview(Size resolution) {
        this.resolution = resolution;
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
            surfaceProvider.onSurfaceRequested(new SurfaceRequest(resolution));
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        private int targetAspectRatio;

        /** 0 is 4:3 (the default), 1 is 16:9. */
        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        /** The stream is not rotated by the stand-in device, so the rotation changes nothing. */
        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview(sensorSize(targetAspectRatio));
        }
    }
}

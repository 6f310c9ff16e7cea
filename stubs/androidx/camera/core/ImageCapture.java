// Stand-in for CameraX's androidx.camera.core.ImageCapture (camera-core is not served here). The
// stand-in device takes no real picture: it saves a solid grey JPEG of the configured size.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.Surface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Still capture. takePicture writes the picture into the file the options name and reports the
 * result, or the error, on the executor the caller passes.
 */
public final class ImageCapture extends UseCase {
    private static final int PLACEHOLDER_COLOR = 0xFF808080;

    private final int targetAspectRatio;
    private final int targetRotation;
    private final Size maxResolution;

    ImageCapture(int targetAspectRatio, int targetRotation, Size maxResolution) {
        this.targetAspectRatio = targetAspectRatio;
        this.targetRotation = targetRotation;
        this.maxResolution = maxResolution;
    }

    public void takePicture(final OutputFileOptions outputFileOptions, Executor executor,
            final OnImageSavedCallback imageSavedCallback) {
        if (camera == null) {
            executor.execute(() -> imageSavedCallback.onError(new ImageCaptureException(
                    "Not bound to a valid Camera [" + this + "]", null)));
            return;
        }
        final Size size = outputSize();
        executor.execute(() -> {
            Bitmap bitmap = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(PLACEHOLDER_COLOR);
            try (OutputStream out = new FileOutputStream(outputFileOptions.file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                imageSavedCallback.onError(new ImageCaptureException("Failed to write or close the file", e));
                return;
            } finally {
                bitmap.recycle();
            }
            imageSavedCallback.onImageSaved(new OutputFileResults());
        });
    }

    /**
     * The sensor size for the aspect ratio, upright (portrait) for the natural rotations 0 and 180,
     * then each side capped by the maximum resolution.
     */
    private Size outputSize() {
        Size size = sensorSize(targetAspectRatio);
        int width = size.getWidth();
        int height = size.getHeight();
        if (targetRotation == Surface.ROTATION_0 || targetRotation == Surface.ROTATION_180) {
            width = size.getHeight();
            height = size.getWidth();
        }
        if (maxResolution != null) {
            width = Math.min(width, maxResolution.getWidth());
            height = Math.min(height, maxResolution.getHeight());
        }
        return new Size(width, height);
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    /** Mirroring flags; a solid placeholder picture looks the same mirrored or not. */
    public static final class Metadata {
        public void setReversedHorizontal(boolean reversedHorizontal) {
        }

        public void setReversedVertical(boolean reversedVertical) {
        }
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public Builder setMetadata(Metadata metadata) {
                return this;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** Reports a picture saved into the options' file. */
    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    public static final class Builder {
        private int targetAspectRatio;
        private int targetRotation = Surface.ROTATION_0;
        private Size maxResolution;

        /** 0 is 4:3 (the default), 1 is 16:9. */
        public Builder setTargetAspectRatio(int aspectRatio) {
            this.targetAspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        /** Latency or quality; the stand-in device takes every picture the same way. */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public Builder setMaxResolution(Size resolution) {
            this.maxResolution = resolution;
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture(targetAspectRatio, targetRotation, maxResolution);
        }
    }
}

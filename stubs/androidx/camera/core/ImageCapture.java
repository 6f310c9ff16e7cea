// Stand-in for CameraX's androidx.camera.core.ImageCapture (camera-core is not served here). The
// stand-in device takes no real picture: it saves a solid grey 480x640 (upright 4:3) JPEG.
package androidx.camera.core;

import android.graphics.Bitmap;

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
    private static final int WIDTH = 480;
    private static final int HEIGHT = 640;

    ImageCapture() {
    }

    public void takePicture(final OutputFileOptions outputFileOptions, Executor executor,
            final OnImageSavedCallback imageSavedCallback) {
        if (camera == null) {
            executor.execute(() -> imageSavedCallback.onError(new ImageCaptureException(
                    "No picture taken: " + this + " is bound to no camera", null)));
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(PLACEHOLDER_COLOR);
            try (OutputStream out = new FileOutputStream(outputFileOptions.file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                imageSavedCallback.onError(new ImageCaptureException("Could not save the picture to " + outputFileOptions.file, e));
                return;
            } finally {
                bitmap.recycle();
            }
            imageSavedCallback.onImageSaved(new OutputFileResults());
        });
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
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}

// Stand-in for CameraX 1.0's androidx.camera.core.VideoCapture (camera-core is not served here).
// The stand-in device records nothing: stopping a recording saves a small placeholder file that
// holds only an MP4 file-type box.
package androidx.camera.core;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/**
 * Video recording. The recording started by startRecording is saved into the options' file when
 * stopRecording is called; the result, or the error, is reported on the executor the caller
 * passed.
 */
public final class VideoCapture extends UseCase {
    public static final int ERROR_FILE_IO = 4;
    public static final int ERROR_INVALID_CAMERA = 5;

    /** An ISO base media "ftyp" box: size 24, brand isom, minor version 0x200, compatible isom and mp41. */
    private static final byte[] PLACEHOLDER_VIDEO = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'
    };

    private OutputFileOptions outputFileOptions;
    private Executor executor;
    private OnVideoSavedCallback videoSavedCallback;

    VideoCapture() {
    }

    public void startRecording(OutputFileOptions outputFileOptions, Executor executor,
            final OnVideoSavedCallback videoSavedCallback) {
        if (camera == null) {
            executor.execute(() -> videoSavedCallback.onError(ERROR_INVALID_CAMERA, "No recording started: " + this + " is bound to no camera", null));
            return;
        }
        this.outputFileOptions = outputFileOptions;
        this.executor = executor;
        this.videoSavedCallback = videoSavedCallback;
    }

    /** Does nothing when no recording runs. */
    public void stopRecording() {
        final OutputFileOptions options = outputFileOptions;
        final OnVideoSavedCallback callback = videoSavedCallback;
        if (options == null) {
            return;
        }
        Executor callbackExecutor = executor;
        outputFileOptions = null;
        executor = null;
        videoSavedCallback = null;
        callbackExecutor.execute(() -> {
            try (OutputStream out = new FileOutputStream(options.file)) {
                out.write(PLACEHOLDER_VIDEO);
            } catch (IOException e) {
                callback.onError(ERROR_FILE_IO, "Could not save the video to " + options.file, e);
                return;
            }
            callback.onVideoSaved(new OutputFileResults());
        });
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(OutputFileResults outputFileResults);

        void onError(int videoCaptureError, String message, Throwable cause);
    }

    /** Location metadata; the stand-in device has none to add. */
    public static final class Metadata {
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

    /** Reports a video saved into the options' file. */
    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    /** Used by the camera screen's use case binding. */
    public static final class Builder {
        public VideoCapture build() {
            return new VideoCapture();
        }
    }
}

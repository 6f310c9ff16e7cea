package app.tasks;

import android.util.Log;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.VideoCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;

import app.camera.CameraFragment;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs one action with two captured values; {@code kind} selects which one. Values of other types
 * than the kind expects fail with ClassCastException.
 */
public final class IndexedPairRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedPairRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                default: {
                    // 21: the camera provider is ready. The preview and the capture use case of the
                    // current media mode (photo or video) are bound to the fragment on the chosen
                    // lens, replacing whatever was bound before.
                    ListenableFuture cameraFuture = (ListenableFuture) this.first;
                    CameraFragment fragment = (CameraFragment) this.second;
                    // get() does not wait, because this runs after the future completed. Its
                    // checked exceptions leave through sneakyThrow.
                    ProcessCameraProvider cameraProvider = (ProcessCameraProvider) cameraFuture.get();
                    Preview preview = new Preview.Builder().build();
                    cameraProvider.unbindAll();
                    try {
                        if (fragment.getViewModel().isVideoMode()) {
                            VideoCapture videoCapture = new VideoCapture.Builder().build();
                            fragment.videoCapture = videoCapture;
                            fragment.camera = cameraProvider.bindToLifecycle(fragment, fragment.lensFacing, preview, videoCapture);
                        } else {
                            ImageCapture imageCapture = new ImageCapture.Builder().build();
                            fragment.imageCapture = imageCapture;
                            fragment.camera = cameraProvider.bindToLifecycle(fragment, fragment.lensFacing, preview, imageCapture);
                        }
                        // The surface provider is attached only after binding succeeds.
                        preview.setSurfaceProvider(fragment.getBinding().cameraPreview.getSurfaceProvider());
                    } catch (Exception e) {
                        Log.e("CameraFragment", "Use case binding failed", e);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Runtime exceptions and errors pass through unchanged, and checked ones are rethrown
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions such as those of Future.get() without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

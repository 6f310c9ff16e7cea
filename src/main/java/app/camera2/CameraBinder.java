/*
 * Flips the view model's processing flag and, when the fragment already has an ImageCapture, takes
 * a photo. The output options come from the fragment's view model, and the work runs on the
 * fragment's camera executor. The result goes to the fragment's capture callback.
 */
package app.camera2;

import androidx.camera.core.ImageCapture;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.camera.ui.TakePictureFragment;

public final class CameraBinder extends Lambda<Unit> implements Function1<TakePictureFragment, Unit> {
    public final CameraViewModel viewModel;

    public CameraBinder(CameraViewModel cameraViewModel) {
        super(1);
        this.viewModel = cameraViewModel;
    }

    @Override
    public Unit invoke(TakePictureFragment takePictureFragment) {
        TakePictureFragment takePictureFragment2 = takePictureFragment;
        CameraViewModel cameraViewModel = this.viewModel;
        // This toggles the flag rather than setting it to true, so two calls in a row bring it
        // back to its first value.
        cameraViewModel.processing.set(!cameraViewModel.processing.get());
        ImageCapture imageCapture = takePictureFragment2.imageCapture;
        // With no ImageCapture bound yet, only the flag changes and no capture starts.
        if (imageCapture != null) {
            ImageCapture.OutputFileOptions createPhotoOptions = takePictureFragment2.getViewModel().createPhotoOptions();
            ExecutorService executorService = takePictureFragment2.cameraExecutor;
            if (executorService != null) {
                imageCapture.takePicture(createPhotoOptions, executorService, takePictureFragment2.captureCallback);
            } else {
                // The Kotlin helper always throws UninitializedPropertyAccessException, so the
                // throw null below is never reached. Before a capture, cameraExecutor must be
                // assigned.
                Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}

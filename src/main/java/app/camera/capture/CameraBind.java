/*
 * Takes a still photo for a camera fragment. Each call raises the view model's processing flag
 * first. Then, if the fragment has an ImageCapture use case, it starts a capture using output
 * options from the fragment's own view model. The capture runs on the fragment's camera executor
 * and reports to its image-capture listener.
 */
package app.camera.capture;

import androidx.camera.core.ImageCapture;

import app.camera.CameraFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CameraBind extends Lambda<Unit> implements Function1<CameraFragment, Unit> {

    public final CameraViewModel viewModel;

    public CameraBind(CameraViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(CameraFragment fragment) {
        Unit ui = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(fragment, "$this$onUI");
        viewModel.processing.set(true);
        ImageCapture c = fragment.getImageCapture();
        // With no ImageCapture bound, no photo is taken, but processing has already been set.
        if (c != null) {
            ImageCapture.OutputFileOptions options = fragment.getViewModel().createPhotoOptions();
            c.takePicture(options, fragment.getCameraExecutor(), fragment.getImageCaptureListener());
        }
        return ui;
    }
}

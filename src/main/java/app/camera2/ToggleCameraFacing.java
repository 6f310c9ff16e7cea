/*
 * Switches the fragment between front and back cameras. It first checks that the target camera
 * exists and posts an error message if not. On success it flips isFrontCamera, swaps the
 * fragment's CameraSelector, and restarts the camera so the new selector takes effect.
 */
package app.camera2;

import androidx.camera.core.CameraSelector;

import de.brivoza.app.R;
import de.brivoza.app.ui.CCApp;

import de.brivoza.app.util.CameraUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.camera.ui.TakePictureFragment;

public final class ToggleCameraFacing extends Lambda<Unit> implements Function1<TakePictureFragment, Unit> {
    public final CameraViewModel viewModel;

    public ToggleCameraFacing(CameraViewModel cameraViewModel) {
        super(1);
        this.viewModel = cameraViewModel;
    }

    @Override
    public Unit invoke(TakePictureFragment takePictureFragment) {
        TakePictureFragment takePictureFragment2 = takePictureFragment;
        boolean isFront = this.viewModel.isFrontCamera.get();
        // Going from back to front needs a front camera; otherwise the "no front camera" error is
        // posted and nothing changes.
        if (!isFront && !CameraUtilKt.isFrontCameraAvailable()) {
            this.viewModel.errorMessages.post(R.string.camera_error_no_front_camera);
        } else if (!isFront || CCApp.getAppContext().getPackageManager().hasSystemFeature("android.hardware.camera")) {
            this.viewModel.isFrontCamera.set(!isFront);
            // Only the two default selectors are swapped. A custom selector stays as it is, even
            // though isFrontCamera has already flipped.
            if (Intrinsics.areEqual(takePictureFragment2.cameraSelector, CameraSelector.DEFAULT_FRONT_CAMERA)) {
                takePictureFragment2.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            } else if (Intrinsics.areEqual(takePictureFragment2.cameraSelector, CameraSelector.DEFAULT_BACK_CAMERA)) {
                takePictureFragment2.cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
            }
            // Example: on the back camera with a front camera present, the flag becomes true, the
            // selector becomes DEFAULT_FRONT_CAMERA, and the camera restarts.
            takePictureFragment2.startCamera();
        } else {
            this.viewModel.errorMessages.post(R.string.camera_error_no_back_camera);
        }
        return Unit.INSTANCE;
    }
}

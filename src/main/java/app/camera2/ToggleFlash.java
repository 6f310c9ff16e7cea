/*
 * Toggles the torch for the fragment's bound camera. Two checks come first: the app's
 * CameraFeatures and the system's flash feature flag. flashOn in the view model holds the
 * requested state, and the torch is set from it only when the bound camera reports a flash unit.
 */
package app.camera2;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;

import de.brivoza.app.R;

import device.CameraFeatures;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.camera.ui.TakePictureFragment;

public final class ToggleFlash extends Lambda<Unit> implements Function2<TakePictureFragment, Context, Unit> {
    public final CameraViewModel viewModel;

    public ToggleFlash(CameraViewModel cameraViewModel) {
        super(2);
        this.viewModel = cameraViewModel;
    }

    @Override
    public Unit invoke(TakePictureFragment takePictureFragment, Context context) {
        TakePictureFragment takePictureFragment2 = takePictureFragment;
        Context context2 = context;
        // If CameraFeatures reports no flash support, an error is posted and nothing else changes.
        if (!CameraFeatures.isFlashSupported()) {
            this.viewModel.errorMessages.post(R.string.camera_error_flash_availability);
        } else if (context2.getPackageManager().hasSystemFeature("android.hardware.camera.flash")) {
            // The flag flips before the camera is checked. With no bound camera, or one without a
            // flash unit, flashOn changes but the torch is left as it was.
            this.viewModel.flashOn.set(!this.viewModel.flashOn.get());
            boolean torchOn = this.viewModel.flashOn.get();
            Camera camera = takePictureFragment2.camera;
            CameraInfo cameraInfo;
            boolean hasFlashUnit = false;
            // camera is null until the fragment has bound one, so each step is null-checked.
            if (camera != null && (cameraInfo = camera.getCameraInfo()) != null && cameraInfo.hasFlashUnit()) {
                hasFlashUnit = true;
            }
            if (hasFlashUnit) {
                Camera camera2 = takePictureFragment2.camera;
                CameraControl cameraControl;
                if (!(camera2 == null || (cameraControl = camera2.getCameraControl()) == null)) {
                    // The torch is set to the new flag value, so on and off stay in step with
                    // flashOn.
                    cameraControl.enableTorch(torchOn);
                }
            }
        }
        return Unit.INSTANCE;
    }
}

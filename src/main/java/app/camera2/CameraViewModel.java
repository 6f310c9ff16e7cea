/*
 * Observable state for the take-picture screen, shared by the camera actions. CameraBinder toggles
 * processing, ToggleFlash toggles flashOn, and ToggleCameraFacing flips the inherited
 * isFrontCamera.
 */
package app.camera2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.base.CameraCaptureViewModel;

import app.camera.ui.TakePictureFragment;

import app.util.CharLimit;

public final class CameraViewModel extends CameraCaptureViewModel<TakePictureFragment> {

    public final ObservableBoolean processing = new ObservableBoolean(false);
    public final ObservableBoolean flashOn = new ObservableBoolean(false);
    /**
     * Starts at -1, which is not a valid list index.
     */
    public int selectedPosition = -1;
    public final ObservableInt progress = new ObservableInt(0);
    /**
     * ToggleCameraFacing and ToggleFlash post string resource ids for camera errors here.
     */
    public final CharLimit errorMessages = new CharLimit(9);

    public CameraViewModel(TakePictureFragment takePictureFragment) {
        super(takePictureFragment);
    }

}

package de.brivoza.app.ui.camera.take_picture

import android.content.pm.PackageManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import android.hardware.Camera
import de.brivoza.app.R
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.ui.camera.take_picture.fragment.TakePictureFragment
import de.brivoza.app.util.dialogs.AlertInfoDialog
import de.brivoza.app.util.bindDimen
import de.brivoza.app.util.extension.displayMetrics
import de.brivoza.app.util.isBackCameraAvailable
import de.brivoza.app.util.isFrontCameraAvailable
import de.brivoza.app.util.saveImage
import java.util.concurrent.atomic.AtomicBoolean

class TakePictureViewModel(fragment: TakePictureFragment) :
    BaseFragmentViewModel<TakePictureFragment>(fragment) {

    /**
     * Front camera ID for the device
     */
    var frontCameraId = UNSET

    /**
     * Back camera ID for the device
     * */
    var backCameraId = UNSET

    /**
     * Is processing actual
     */
    val isProcessing = ObservableBoolean(false)

    /**
     * Is flash on
     */
    val isFlashOn = ObservableBoolean(false)

    /**
     * Is front camera
     */
    val isFrontCamera = AtomicBoolean(true)

    /**
     * Size of the overlay to set
     * */
    val overlayHeight = ObservableInt()

    /**
     * See [PictureMode] for details.
     */
    @PictureMode
    @get:PictureMode
    var pictureMode = UNSET

    /**
     * Snack bar
     * */
    val snackbar = ObservableSnackbar()

    fun init(mode: Long, statusBarHeight: Int) {
        checkFrontCamera()
        findCameraIds()
        pictureMode = mode
        // Screen height left after a square of screen width, the status bar and the toolbar
        val overlayH = displayMetrics.heightPixels - displayMetrics.widthPixels - statusBarHeight -
            (bindDimen(R.dimen.toolbar_height)).toInt()
        overlayHeight.set(overlayH)
    }

    /**
     * Fall back to the back camera if the device has no front camera
     */
    private fun checkFrontCamera() {
        if (!isFrontCameraAvailable()) {
            isFrontCamera.set(false)
        }
    }

    /**
     * Find and save found camera ids to fields
     */
    private fun findCameraIds() {
        val numberOfCameras = Camera.getNumberOfCameras()
        for (i in 0 until numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)
            // Any camera not facing front counts as back; with several of one facing, the highest
            // index wins.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraId = i.toLong()
            } else {
                backCameraId = i.toLong()
            }
        }
    }

    /**
     * Return camera ID independent whether is front or back camera working
     */
    fun getCurrentCameraId(): Int {
        // Returns -1 (UNSET) when no camera of the selected facing was found.
        return (if (isFrontCamera.get()) frontCameraId else backCameraId).toInt()
    }

    /**
     * Prepare and save the taken picture
     */
    fun savePicture(
        data: ByteArray,
        surfWidth: Int,
        surfHeight: Int,
        viewWidth: Int,
        viewHeight: Int,
        picHeight: Int,
        picWidth: Int
    ) {
        saveImage(
            data,
            surfWidth,
            surfHeight,
            viewWidth,
            viewHeight,
            picHeight,
            picWidth,
            isFrontCamera.get(),
            { path ->
                onUI {
                    finishImage(path, pictureMode)
                }
                // The flag is cleared right away, while finishImage waits for the UI thread.
                isProcessing.set(false)
            },
            {
                // Clearing the flag before the snackbar lets the shutter be pressed again after a
                // failure.
                isProcessing.set(false)
                snackbar.show(R.string.camera_error_something_gone_wrong)
            })
    }

    /**
     * Click on shutter button.
     * Starts photo saving.
     */
    fun onPhotoCaptureClick() {
        // Ignores taps while a picture is being saved; only savePicture's callbacks clear the
        // flag.
        if (!isProcessing.get()) {
            onUI {
                isProcessing.set(!isProcessing.get())
                this.onPhotoCaptureClick()
            }
        }
    }

    /**
     * Click on photo rules button.
     */
    fun onPhotoRulesClick() {
        onUI { context ->
            AlertInfoDialog.show(
                context,
                R.string.avatar_selection_photo_rules,
                R.string.avatar_selection_photo_rules_text,
                R.string.common_ok,
                R.string.common_cancel,
                { _: Boolean -> },
                1
            )
        }
    }

    /**
     * Click on switch camera.
     */
    fun switchCamera() {
        onUI {
            val front = isFrontCamera.get()
            when {
                // The facing flag changes only when the target camera exists, and the camera is
                // then reopened with the new id.
                !front && !isFrontCameraAvailable() ->
                    snackbar.show(R.string.camera_error_no_front_camera)
                front && !isBackCameraAvailable() ->
                    snackbar.show(R.string.camera_error_no_back_camera)
                else -> {
                    isFrontCamera.set(!front)
                    this.setCamera(getCurrentCameraId(), pictureMode)
                }
            }
        }
    }

    /**
     * Click on flash button.
     */
    fun switchFlash() {
        onUI { context ->
            when {
                !this.isFlashSupported() ->
                    snackbar.show(R.string.camera_error_flash_availability)
                // If flash is supported but the device lacks the flash feature, nothing happens
                // and isFlashOn keeps its value.
                context.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_CAMERA_FLASH
                ) -> {
                    // The flag is toggled first, so the new state is passed on.
                    isFlashOn.set(!isFlashOn.get())
                    this.switchFlash(isFlashOn.get())
                }
            }
        }
    }

    companion object {

        const val MODE_PROFILE = 0L

        const val MODE_REGISTRATION = 1L

        /**
         * Marks a camera id or picture mode not yet set.
         */
        const val UNSET = -1L
    }
}

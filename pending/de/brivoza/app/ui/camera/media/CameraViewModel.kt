/*
 * Drives a camera screen's photo and video capture by holding observable state (media type,
 * recording, processing, flash, timer text, snackbar) that the bound CameraFragment reads, and by
 * forwarding user actions to that fragment through onUI. Call init first. It sets the starting
 * camera and flash, reserves the video output path and finds the front and back camera ids that
 * currentCameraId later chooses between. Finished captures come back through onPictureSaved or
 * onSaveVideo, which may ask for confirmation when the current media type differs from the one
 * requested at start, and then pass the result to the fragment. A main-looper Handler updates the
 * recording timer; it is cleared on stop and in unbind.
 */
package de.brivoza.app.ui.camera.media

import android.content.pm.PackageManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import android.hardware.Camera
import android.os.Environment
import android.os.Handler
import android.os.Looper
import de.brivoza.app.R
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.ui.camera.media.fragment.CameraFragment
import de.brivoza.app.util.dialogs.MediaSelectionAlertDialog
import de.brivoza.app.util.isBackCameraAvailable
import de.brivoza.app.util.isFrontCameraAvailable
import de.brivoza.app.util.saveImageWithoutCropping
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class CameraViewModel(fragment: CameraFragment) : BaseFragmentViewModel<CameraFragment>(fragment) {
    /**
     * Set when recording starts, and used both for the two-second minimum before a stop is
     * accepted and for the elapsed-time text.
     */
    var videoCaptureTimestamp = 0L

    /**
     * -1 means no camera of that facing has been found; findCameraIds overwrites these values.
     */
    var frontCameraId = -1L
    var backCameraId = -1L
    /**
     * -1 means no media type was requested, which turns off the confirmation dialog in
     * onPictureSaved and onSaveVideo.
     */
    var initialMediaType = -1L

    /**
     * 0 is photo mode and 1 is video mode, as read by isPhotoMode and isVideoMode.
     */
    val mediaType = ObservableLong(0L)
    val isRecording = ObservableBoolean(false)
    val isProcessing = ObservableBoolean(false)
    val isFlashOn = ObservableBoolean(false)
    val isFrontCamera = AtomicBoolean(true)
    val duration = ObservableField<String>()
    val snackbar = ObservableSnackbar()

    /**
     * Absolute path of the next video file, filled in by initFileForVideo.
     */
    var path = ""
    val durationHandler = Handler(Looper.getMainLooper())

    fun init(initialMediaType: Long, isFront: Boolean, isFlashOn: Boolean) {
        this.initialMediaType = initialMediaType
        this.isFlashOn.set(isFlashOn)
        this.isFrontCamera.set(isFront)

        // checkFrontCamera runs after the requested facing is stored, so it can override a front
        // request when the device reports no front camera.
        checkFrontCamera()
        initFileForVideo()
        findCameraIds()
    }

    private fun findCameraIds() {
        val numberOfCameras = Camera.getNumberOfCameras()

        // When several cameras share a facing, a later index overwrites an earlier one, so the
        // highest-indexed camera of each facing is kept; every non-front camera counts as back.
        for (i in 0 until numberOfCameras) {
            val info = Camera.CameraInfo()
            Camera.getCameraInfo(i, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraId = i.toLong()
            } else {
                backCameraId = i.toLong()
            }
        }
    }

    private fun checkFrontCamera() {
        val frontCameraAvailable = isFrontCameraAvailable()
        if (!frontCameraAvailable) isFrontCamera.set(false)
    }

    fun initFileForVideo() {
        val path = "${Environment.getExternalStorageDirectory().absolutePath}/Brivoza"
        val dir = File(path)
        dir.mkdirs()

        // The timestamped name gives each call a new path. The file itself is not created here;
        // only an existing file at that path is removed.
        val file = File(dir, "vid_${System.currentTimeMillis()}.mp4")
        if (file.exists()) file.delete()
        this.path = file.absolutePath
    }

    fun onPictureSaved(
        data: ByteArray,
        surfWidth: Int, surfHeight: Int,
        viewWidth: Int, viewHeight: Int,
        picHeight: Int, picWidth: Int
    ) {
        // The dialog appears only when a media type was requested and the current one differs,
        // e.g. initialMediaType 1 with mediaType 0. Confirming saves anyway; declining finishes
        // the hosting activity.
        if ((initialMediaType != -1L) && (initialMediaType != mediaType.get())) {
            onUI { fragment, context ->
                MediaSelectionAlertDialog.show(context) {
                    if (it) {
                        savePicture(data, surfWidth, surfHeight, viewWidth, viewHeight, picHeight, picWidth)
                    } else {
                        fragment.activity?.finish()
                    }
                }
            }
        } else {
            savePicture(data, surfWidth, surfHeight, viewWidth, viewHeight, picHeight, picWidth)
        }
    }

    /**
     * Saves the captured image and passes the resulting file path to the fragment;
     * shows an error snackbar if saving fails.
     */
    internal fun savePicture(
        data: ByteArray,
        surfWidth: Int, surfHeight: Int,
        viewWidth: Int, viewHeight: Int,
        picHeight: Int, picWidth: Int
    ) {
        // Snapshot passed to the save call; the success callback reads the live value again.
        val isFrontCamera = isFrontCamera.get()
        // isProcessing is cleared in both the success and failure callbacks, so
        // onPhotoCaptureClick accepts the next shot.
        saveImageWithoutCropping(data, isFrontCamera, {
            onUI { fragment ->
                fragment.finishImage(it, this.isFrontCamera.get(), isFlashOn.get())
            }
            isProcessing.set(false)
        }, {
            snackbar.show(R.string.camera_error_something_gone_wrong)
            isProcessing.set(false)
        })
    }

    fun onSaveVideo() {
        // Set before the possible dialog so the UI stays busy while the user decides; saveVideo
        // clears it.
        isProcessing.set(true)

        if ((initialMediaType != -1L) && (initialMediaType != mediaType.get())) {
            onUI { fragment, context ->
                MediaSelectionAlertDialog.show(context) {
                    if (it) {
                        saveVideo()
                    } else {
                        fragment.activity?.finish()
                    }
                }
            }
        } else {
            saveVideo()
        }
    }

    internal fun saveVideo() {
        // Hands over the path reserved by initFileForVideo; the path is not renewed here.
        onUI { it.finishVideo(path, isFrontCamera.get()) }
        isProcessing.set(false)
    }

    fun setMediaType(type: Long) {
        mediaType.set(type)
        notifyChange()

        // Changing mode always leaves isRecording false.
        if (isRecording.get()) isRecording.set(!isRecording.get())

        onUI {
            if (type == 0L) {
                // Type 0 selects photo mode; any other value selects video mode.
                it.setPhotoMode(currentCameraId, isFlashOn.get())
            } else {
                it.setVideoMode(currentCameraId, isFlashOn.get())
            }
        }
    }

    fun onVideoCaptureClick() {
        onUI {
            if (!isRecording.get()) {
                videoCaptureTimestamp = System.currentTimeMillis()
                it.startVideoRecording()

                initDurationHandler()
            } else {
                // Ignore stop requests during the first two seconds of recording
                if (videoCaptureTimestamp + TimeUnit.SECONDS.toMillis(2) > System.currentTimeMillis()) {
                    // Returning here also skips the isRecording toggle at the end, so recording
                    // continues.
                    return@onUI
                }

                it.stopVideoRecording()
                isProcessing.set(!isProcessing.get())

                // Removes the repeating timer runnable posted by initDurationHandler.
                durationHandler.removeCallbacksAndMessages(null)
            }

            // Flips the recording state after a start or an accepted stop.
            isRecording.set(if (isRecording.get()) false else true)
        }
    }

    fun initDurationHandler() {
        durationHandler.postDelayed(object : Runnable {
            override fun run() {
                // The value is whole seconds elapsed; e.g. 75 s is formatted as "01:15", minutes
                // then seconds.
                val millis = (System.currentTimeMillis() - videoCaptureTimestamp) / 1000
                val seconds = (millis % 3600) / 60
                val minutes = millis % 60
                duration.set("%02d:%02d".format(seconds, minutes))

                // Reposts itself every second until removeCallbacksAndMessages clears the handler.
                durationHandler.postDelayed(this, TimeUnit.SECONDS.toMillis(1))
            }
        }, TimeUnit.SECONDS.toMillis(1))
    }

    fun onPhotoCaptureClick() {
        // Prevents starting another capture while the previous one is still being saved.
        if (!isProcessing.get()) {
            onUI {
                isProcessing.set(!isProcessing.get())

                it.onPhotoCaptureClick()
            }
        }
    }

    fun switchCamera() {
        // Camera changes are refused during recording.
        if (isRecording.get()) return

        val isCurrentCameraFront = isFrontCamera.get()

        when {
            // Switches only when the target facing exists; otherwise a snackbar names the missing
            // camera.
            !isCurrentCameraFront && !isFrontCameraAvailable() ->
                snackbar.show(R.string.camera_error_no_front_camera)

            isCurrentCameraFront && !isBackCameraAvailable() ->
                snackbar.show(R.string.camera_error_no_back_camera)

            else -> {
                isFrontCamera.set(!isCurrentCameraFront)

                // Reapplies the current mode so the fragment reopens on the new currentCameraId
                // with the current flash state.
                onUI {
                    if (mediaType.get() == 0L) {
                        it.setPhotoMode(currentCameraId, isFlashOn.get())
                    } else {
                        it.setVideoMode(currentCameraId, isFlashOn.get())
                    }
                }
            }
        }
    }

    fun switchFlash() {
        // Flash changes are refused during recording.
        if (isRecording.get()) return

        onUI { fragment, context ->
            when {
                !fragment.isFlashSupported() -> snackbar.show(R.string.camera_error_flash_availability)

                // Flash toggles only when both the fragment and the package manager report
                // support; otherwise nothing happens.
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) -> {
                    isFlashOn.set(!isFlashOn.get())

                    fragment.switchFlash(isFlashOn.get())
                }

                else -> {
                }
            }
        }
    }

    fun showSnackBarMaxSize() {
        snackbar.show(R.string.camera_error_max_size)
    }

    fun showPermissionsDeniedSnackbar() {
        snackbar.show(R.string.camera_permissions_audio)
    }

    val currentCameraId: Int
        get() = if (isFrontCamera.get()) frontCameraId.toInt() else backCameraId.toInt()

    fun isPhotoMode() = mediaType.get() == 0L

    fun isVideoMode() = mediaType.get() == 1L

    override fun unbind() {
        super.unbind()
        // Stops the timer so it no longer posts after the view model is unbound.
        durationHandler.removeCallbacksAndMessages(null)
    }
}

/*
 * Shows a live camera preview, sizes itself to the chosen preview size, turns horizontal swipes
 * into fling callbacks and taps into touch-to-focus, and can prepare a MediaRecorder for video.
 * setCamera must run before the surface changes, because surfaceChanged calls initCamera, which
 * reads the lateinit camera and applies the sizes that onMeasure picked. A mediaType of 1 takes
 * the video path: continuous video focus, torch flash, no tap focus and a recorder prepared after
 * the preview starts. isLocked is shared by checkLocked and setFlash to track whether this process
 * still holds the camera lock.
 */
package de.brivoza.app.util.view.camera

import android.content.Context
import android.hardware.Camera
import android.media.MediaRecorder
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import de.brivoza.app.util.FocusListener
import de.brivoza.app.util.OnFlingListener
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

class CameraPreview(context: Context) : SurfaceView(context), SurfaceHolder.Callback, Camera.AutoFocusCallback {

    lateinit var camera: Camera
    val surface: SurfaceHolder = holder
    var onFlingListener: OnFlingListener? = null
    var onFocusListener: FocusListener? = null
    val cameraHelper = CameraHelper(context)

    private var recorder: MediaRecorder? = null
    private var videoPath: String = ""

    private var previewSize: Camera.Size? = null
    private var pictureSize: Camera.Size? = null
    private var mediaType: Long = -1
    private var cameraId: Int = 0
    private var picMode: Long = -1
    private val swipeTreshold: Int = 100
    private val swipeVelocity: Int = 100
    private val bitRateScale: Int = 8
    /**
     * True while this object holds the camera lock; checkLocked clears it before MediaRecorder
     * takes the camera, and setFlash sets it again when it relocks.
     */
    private var isLocked: Boolean = true
    /**
     * Passed to setMaxDuration, which takes milliseconds, so 180000 caps a recording at 180
     * seconds.
     */
    private val MAX_VIDEO_SIZE: Int = 180000

    val isFlashOn = AtomicBoolean(false)
    private val gestureDetector: GestureDetector

    init {
        this.gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                return fling(e1, e2, velocityX, velocityY)
            }

            override fun onDown(e: MotionEvent): Boolean {
                return down(e)
            }
        })
        surface.addCallback(this)
        surface.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    /**
     * Resets isLocked because a newly opened Camera starts locked, and feeds the supported size
     * and flash lists to cameraHelper so that later size and flash choices use this camera's
     * capabilities.
     */
    fun setCamera(camera: Camera, mediaType: Long, picMode: Long, cameraId: Int) {
        this.camera = camera
        this.mediaType = mediaType
        this.cameraId = cameraId
        this.picMode = picMode
        isLocked = true
        cameraHelper.init(camera.parameters.supportedPreviewSizes,
                camera.parameters.supportedPictureSizes,
                camera.parameters.supportedVideoSizes,
                camera.parameters.supportedFlashModes)
    }

    fun setMediaRecorder(recorder: MediaRecorder?, videoPath: String) {
        this.recorder = recorder
        this.videoPath = videoPath
    }

    fun setFlashMode(isOn: Boolean) {
        this.isFlashOn.set(isOn)
    }

    fun setFlingListener(onFlingListener: OnFlingListener) {
        this.onFlingListener = onFlingListener
    }

    fun setFocusListener(onFocusListener: FocusListener) {
        this.onFocusListener = onFocusListener
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {
        // The holder can report a change before a drawing surface exists; starting the preview
        // then would fail.
        if (surface.surface == null) return
        try {
            initCamera()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAutoFocus(success: Boolean, camera: Camera?) {
    }

    /**
     * Example of the first branch: a 1080x1920 view with a 1920x1080 preview meets both tests and
     * measures 1080x1920, with the sides swapped into portrait. Example of the loop: a 720x1600
     * view with a 1280x720 preview gives ratio 1280/720 ≈ 1.78 and newCamHeight 1280, which is
     * below 1600. One pass scales by 1600/1280 = 1.25 to 900x1600. If the scaled height already
     * covers the view, the width is kept and the view may be taller than its parent.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)

        previewSize = cameraHelper.getOptimalPreviewSize(width, height)
        previewSize?.let {
            pictureSize = cameraHelper.getOptimalPictureSize(it)
            if (it.width >= height && it.height >= width) {
                setMeasuredDimension(it.height, it.width)
            } else {
                val ratio: Float = if (it.height >= it.width) {
                    it.height.toFloat() / it.width
                } else {
                    it.width.toFloat() / it.height
                }

                var newCamHeight = width * ratio
                var newWidth = width.toFloat()

                if (newCamHeight < height) {
                    while (newCamHeight < height) {
                        val newHeightRatio = height.toFloat() / it.width
                        newCamHeight *= newHeightRatio
                        newWidth *= newHeightRatio
                    }
                    setMeasuredDimension(newWidth.toInt(), newCamHeight.toInt())
                } else {
                    setMeasuredDimension(width, newCamHeight.toInt())
                }
            }
        } ?: run {
            setMeasuredDimension(width, height)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * Applies the sizes from onMeasure, the rotation, the flash and the focus before
     * setPreviewDisplay and startPreview. The recorder is prepared only after the preview is
     * running, and any exception here is caught by surfaceChanged.
     */
    private fun initCamera() {
        val parameters = camera.parameters
        previewSize?.let { parameters.setPreviewSize(it.width, it.height) }
        pictureSize?.let { parameters.setPictureSize(it.width, it.height) }
        parameters.setRotation(cameraHelper.getRotationDegrees(cameraId))
        camera.setDisplayOrientation(cameraHelper.getOrientationDegrees(cameraId))
        camera.parameters = parameters
        switchFlash(isFlashOn.get())
        setFocus()
        camera.setPreviewDisplay(holder)
        camera.startPreview()
        if (mediaType == 1L) {
            prepareVideoRecorder()
        }
    }

    /**
     * Only mostly horizontal moves longer than 100 pixels and faster than 100 px/s are reported. A
     * rightward swipe sends onFling(false) and a leftward one sends onFling(true). The method
     * returns true whenever both events exist, even if nothing was reported.
     */
    fun fling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null || e2 == null) return false
        val diffY: Float = e2.y - e1.y
        val diffX: Float = e2.x - e1.x
        if (Math.abs(diffX) > Math.abs(diffY)) {
            if (Math.abs(diffX) > swipeTreshold && Math.abs(velocityX) > swipeVelocity) {
                if (diffX > 0) {
                    onFlingListener?.onFling(false)
                } else {
                    onFlingListener?.onFling(true)
                }
            }

        }
        return true
    }

    fun down(e: MotionEvent): Boolean {
        // Tap focus is skipped in video mode, where setFocus has set continuous video focus.
        if (mediaType != 1L) {
            camera.cancelAutoFocus()
            val focusRect = cameraHelper.calculateFocusArea(e.x, e.y, width, height)
            val parameters = camera.parameters
            // A fixed-focus camera has no auto mode, and writing it back would fail.
            if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_AUTO) == true) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            }
            if (parameters.maxNumFocusAreas > 0) {
                val areas = ArrayList<Camera.Area>()
                // 1000 is the highest weight a Camera.Area accepts; with a single area the weight
                // only has to be valid.
                areas.add(Camera.Area(focusRect, 1000))
                parameters.focusAreas = areas
            }

            camera.parameters = parameters
            onFocusListener?.onFocused(e.x, e.y)
            // The result arrives in onAutoFocus, which ignores it.
            camera.autoFocus(this)
        }
        return true
    }

    fun switchFlash(isOn: Boolean) {
        // The state is stored before applying it, so a failed setFlash still leaves the wanted
        // state for initCamera to apply again.
        isFlashOn.set(isOn)
        try {
            setFlash(isOn)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkLocked() {
        // Unlocks at most once per lock, so calling it repeatedly before recording is harmless.
        if (isLocked) {
            camera.unlock()
            isLocked = false
        }
    }

    private fun setFocus() {
        try {
            val p = camera.parameters
            val supportedFocusMode = p.supportedFocusModes
            supportedFocusMode?.let {
                // Any other mediaType, or a mode the camera lacks, leaves the focus mode as it is,
                // yet the parameters are still written back.
                if (mediaType == 1L && supportedFocusMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    p.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                } else if (mediaType == 0L && supportedFocusMode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    p.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
                camera.parameters = p
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setFlash(isOn: Boolean) {
        // In video mode the camera may have been unlocked for the recorder, and it must be
        // relocked before its parameters can be changed here.
        if (mediaType == 1L && !isLocked) {
            camera.lock()
            isLocked = true
        }
        val p = camera.parameters
        if (isOn) {
            // Torch is used only in video mode because it stays lit during recording. If neither
            // torch nor on is supported, the flash mode is left unchanged.
            if (cameraHelper.flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH) && mediaType == 1L) {
                p.flashMode = Camera.Parameters.FLASH_MODE_TORCH
            } else if (cameraHelper.flashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                p.flashMode = Camera.Parameters.FLASH_MODE_ON
            }
        } else {
            p.flashMode = Camera.Parameters.FLASH_MODE_OFF
        }
        camera.parameters = p
    }

    private fun prepareVideoRecorder() {
        val profile = cameraHelper.getExistingProfile(cameraId)

        val videoSize = previewSize?.let {
            cameraHelper.getOptimalVideoSizeIfExists(800, 1200, it.width, it.height)
        }
        videoSize?.let {
            profile.videoFrameWidth = it.width
            profile.videoFrameHeight = it.height
        }

        // Example: 16,000,000 b/s at or above 12 M is divided by 8 to 2,000,000, and 8,000,000 in
        // the 6–12 M band is divided by 16 to 500,000. Rates below 6,000,000 are kept.
        val bitRate = profile.videoBitRate
        if (bitRate >= 12000000) {
            profile.videoBitRate = bitRate / bitRateScale
        } else if (bitRate >= 6000000) {
            profile.videoBitRate = bitRate / (bitRateScale * 2)
        }

        // MediaRecorder can use the camera only after it is unlocked, so this must come before
        // setCamera.
        checkLocked()
        recorder?.setCamera(camera)
        recorder?.setPreviewDisplay(holder.surface)
        // MediaRecorder requires the sources before setProfile and prepare. If the recorder is
        // null, every step is skipped.
        recorder?.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
        recorder?.setVideoSource(MediaRecorder.VideoSource.CAMERA)
        recorder?.setProfile(profile)
        recorder?.setOutputFile(videoPath)
        recorder?.setMaxDuration(MAX_VIDEO_SIZE)
        recorder?.setOrientationHint(cameraHelper.getRotationDegrees(cameraId))
        recorder?.setVideoSize(profile.videoFrameWidth, profile.videoFrameHeight)
        recorder?.prepare()
    }
}

package de.brivoza.app.util.view.camera

import android.content.Context
import android.graphics.Rect
import android.hardware.Camera
import android.media.CamcorderProfile
import android.view.Surface
import android.view.WindowManager
import java.lang.ref.WeakReference

/**
 * This class takes care of the non-OS level camera calculations.
 */
class CameraHelper(context: Context) {

    /**
     * These lists stay empty until init is called, and the size lookups return null while they are
     * empty.
     */
    private val supportedPreviewSizes = ArrayList<Camera.Size>()
    private val supportedPicSizes = ArrayList<Camera.Size>()
    private val supportedVideoSizes = ArrayList<Camera.Size>()
    private val contextRef = WeakReference(context)
    private val pictureRatios = ArrayList<Float>()
    val flashModes = ArrayList<String>()

    /**
     * Loads the supported sizes and flash modes.
     */
    fun init(
        supportedPreviewSizes: List<Camera.Size>,
        supportedPicSizes: List<Camera.Size>,
        supportedVideoSizes: List<Camera.Size>?,
        supportedFlashModes: List<String>?
    ) {
        this.supportedPreviewSizes.clear()
        this.supportedPicSizes.clear()
        this.supportedVideoSizes.clear()
        flashModes.clear()
        pictureRatios.clear()

        this.supportedPreviewSizes.addAll(supportedPreviewSizes)
        this.supportedPicSizes.addAll(supportedPicSizes)

        // Must run after the picture sizes are loaded and pictureRatios is cleared, or stale
        // ratios stay in the list. Duplicate ratios do not affect the contains check.
        getRatios()

        if (!supportedVideoSizes.isNullOrEmpty()) {
            this.supportedVideoSizes.addAll(supportedVideoSizes)
        } else {
            // no video sizes given, fall back to the preview sizes
            this.supportedVideoSizes.addAll(supportedPreviewSizes)
        }

        supportedFlashModes?.let { this.flashModes.addAll(it) }
    }


    /**
     * Matches the optimal size (not necessary the biggest) in order to fit the screen's desired height/width.
     * First it tries to match the aspect ratio of the preview dimensions to the screen's ratio,
     * the 0.2d value is the tolerance allowed for that match.
     */
    fun getOptimalPreviewSize(w: Int, h: Int): Camera.Size? {
        val ASPECT_TOLERANCE = 0.2
        val targetRatio = h.toDouble() / w
        var optimalSize: Camera.Size? = null
        var minDiff = java.lang.Double.MAX_VALUE

        for (size in supportedPreviewSizes) {
            val ratio: Float
            // The ratio is always long side over short side, so it is at least 1. targetRatio is h
            // / w as passed in, so 1920x1080 (1.778) matches w = 1080, h = 1920.
            ratio = if (size.height >= size.width) {
                size.height.toFloat() / size.width
            } else {
                size.width.toFloat() / size.height
            }
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue
            // Square sizes are skipped, and so are sizes whose ratio matches no picture size, so a
            // picture of the same shape can be chosen. Closeness is measured between size.width
            // and h.
            if (Math.abs(size.width - h) < minDiff && size.width != size.height && ifRatioExists(ratio)) {
                optimalSize = size
                minDiff = Math.abs(size.width - h).toDouble()
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = java.lang.Double.MAX_VALUE
            // get the sizes with the least diff of the desired height
            for (size in supportedPreviewSizes) {
                val f: Float = if (size.height >= size.width) {
                    size.height.toFloat() / size.width
                } else {
                    size.width.toFloat() / size.height
                }
                if (Math.abs(size.width - h) < minDiff && ifRatioExists(f)) {
                    optimalSize = size
                    minDiff = Math.abs(size.width - h).toDouble()
                }
            }
        }
        return optimalSize
    }

    /**
     * Tries to get the biggest picture size for the current preview ratio.
     *
     * @param previewSize the camera's preview size (should have been calculated before this method is called).
     * @return the optimal size for the picture taking, takes the same aspect ratio as previewSize.
     */
    fun getOptimalPictureSize(previewSize: Camera.Size): Camera.Size? {
        // It tries to find the best size match for the aspect ratio of the preview size
        var pictureSize: Camera.Size? = null
        var minDiff = Int.MIN_VALUE
        for (size in supportedPicSizes) {
            // The ratios must be exactly equal as floats. Among the matches the widest size wins,
            // otherwise the first picture size is used; null only when there are no picture sizes.
            if (size.width.toFloat() / size.height == previewSize.width.toFloat() / previewSize.height) {
                if (minDiff < size.width) {
                    pictureSize = size
                    minDiff = size.width
                }
            }
        }
        if (pictureSize == null && !supportedPicSizes.isEmpty()) {
            pictureSize = supportedPicSizes[0]
        }
        return pictureSize
    }

    private fun ifRatioExists(ratio: Float) = pictureRatios.contains(ratio)

    private fun getRatios() {
        supportedPicSizes.mapTo(pictureRatios) {
            if (it.height >= it.width) {
                it.height.toFloat() / it.width
            } else {
                it.width.toFloat() / it.height
            }
        }
    }

    /**
     * Calculates the correct rotation for the given camera id and the current screen
     * orientation.
     *
     * @param cameraId the camera id for which to compute the rotation
     * @return the rotation for the camera, mirrored for front facing cameras
     */
    fun getOrientationDegrees(cameraId: Int): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val rotation = getSurfaceRotation()
        var result = info.orientation - rotation
        // bring the result back into the 0..360 range
        result = naturalize(result)
        // Front cameras get their angle passed through mirror after naturalizing.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = mirror(result)
        }
        return result
    }

    fun getSurfaceRotation(): Int {
        val context = contextRef.get()
        val wm = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager // the WindowManager should always be returned (non-null)
        val display = wm.defaultDisplay!!
        var rotation =  when (display.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // Returns 90, 180, 270 or 360, never 0, and unknown rotations also give 360. Once
        // naturalized, subtracting 360 gives the same angle as subtracting 0: 90 - 360 = -270,
        // which becomes 90.
        if (rotation == 0) {
            rotation = 360
        }
        return rotation
    }

    /**
     * Prepares rotation for setting camera display rotation
     *
     * @param cameraId Refer cameraId to [Camera.open]
     */
    fun getRotationDegrees(cameraId: Int): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val rotation = getSurfaceRotation()
        val result = info.orientation - rotation
        return naturalize(result)
    }

    //mirror the rotation position
    fun mirror(orientation: Int): Int {
        // Expects multiples of 90. 180 and every other value fall to 0.
        return when (orientation) {
            0, 360 -> 180
            90 -> 270
            270 -> 90
            else -> 0
        }
    }

    //naturalize the rotation path
    fun naturalize(orientation: Int): Int {
        // Brings the angle into 0..360, for example -270 to 90 and 450 to 90. An input of exactly
        // 360 gives 0.
        var off = orientation
        if (off == 360) {
            off = 0
        } else if (off > 360) {
            do {
                off -= 360
            } while (off > 360)
        } else if (off < 0) {
            do {
                off += 360
            } while (off < 0)
        }
        return off
    }

    /**
     * Returns the most fitting video dimension based on a given target height and width
     * which should never be greater than max. A supported size matching the given
     * width and height exactly is returned right away, otherwise the size within the
     * ratio tolerance with the lowest diff to the height is returned.
     *
     * @param maxWidth the max bound compared against the size's height
     * @param maxHeight the max bound compared against the size's width
     * @param height the target height
     * @param width the target width
     * @return the [Camera.Size] that could be used as video mediaRecorder's dimension
     */
    fun getOptimalVideoSizeIfExists(maxWidth: Int, maxHeight: Int, height: Int, width: Int): Camera.Size? {
        val TARGET_SIZE = height
        var MIN_TOLERANCE = 100.0
        val targetRatio = height.toDouble() / width
        var optimalSize: Camera.Size? = null
        var minDiff = java.lang.Double.MAX_VALUE

        for (size in supportedVideoSizes) {
            // Exact match within the bounds; the width is compared with maxHeight
            // and the height with maxWidth
            if (size.width == width && size.width <= maxHeight && size.height == height && size.height <= maxWidth) {
                return size
            }

            // Unlike the preview matching, this ratio is height over width as reported, not
            // normalized to the long side.
            val ratio = (size.height.toDouble() / size.width)
            if (Math.abs(ratio - targetRatio) < MIN_TOLERANCE) {
                MIN_TOLERANCE = Math.abs(ratio - targetRatio)
                if (Math.abs(size.width - TARGET_SIZE) < minDiff && size.width <= maxHeight && size.height <= maxWidth) {
                    optimalSize = size
                    minDiff = Math.abs(size.width - TARGET_SIZE).toDouble()
                }
            }
        }

        return optimalSize
    }

    /**
     * Get a video recording capable profile. The first available profile is taken in the order
     * 480p, 720p, high, CIF, QVGA, falling back to the low quality profile.
     *
     * See [android.media.CamcorderProfile].
     *
     * @param cameraId the camera ID
     * @return the most suitable camera profile to record
     */
    fun getExistingProfile(cameraId: Int): CamcorderProfile {
        return when {
            CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_480P) -> CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_480P)
            CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_720P) -> CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_720P)
            CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_HIGH) -> CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH)
            CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_CIF) -> CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_CIF)
            CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_QVGA) -> CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_QVGA)
            else -> CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW)
        }
    }

    /**
     * For tap to focus functionality, calculates the focus rect that will be used as focus area.
     *
     * @param x touch point x
     * @param y touch point y
     * @param width camera preview width
     * @param height camera preview height
     * @return a calculated focus area rect
     */
    fun calculateFocusArea(x: Float, y: Float, width: Int, height: Int): Rect {
        val touchAreaSize = 300
        // Maps the touch point from view pixels into the camera's -1000..1000 focus-area space; x
        // = 540 in a 1080 wide preview gives 0, and clamp turns that into a rect from -150 to 150.
        val left = clamp((x / width * 2000 - 1000).toInt(), touchAreaSize)
        val top = clamp((y / height * 2000 - 1000).toInt(), touchAreaSize)
        return Rect(left, top, left + touchAreaSize, top + touchAreaSize)
    }

    /**
     * Shifts the coordinate by half the area size so the rect is centred on the touch. When the
     * rect would pass 1000 on the positive side, its right edge is pinned there: 900 gives 700, so
     * the rect spans 700..1000.
     */
    private fun clamp(touchCoordinateInCameraReper: Int, focusAreaSize: Int): Int {
        return if (Math.abs(touchCoordinateInCameraReper) + focusAreaSize / 2 > 1000) {
            if (touchCoordinateInCameraReper > 0) {
                1000 - focusAreaSize
            } else {
                -1000
            }
        } else {
            (touchCoordinateInCameraReper - focusAreaSize / 2)
        }
    }

}

/*
 * Runs a camera screen that switches between still photos and video through the legacy
 * android.hardware.Camera API and MediaRecorder. The arguments bundle sets the starting mode,
 * camera and flash. After that, the tab layout and fling gestures pick the mode and pass it to
 * CameraViewModel through setMediaType. Each entry into setPhotoMode or setVideoMode releases the
 * recorder, then the camera, before opening a camera and attaching a fresh CameraPreview, and
 * onPause releases both again. Results go back to the activity as an Intent keyed by the EXTRA_
 * constants, which parseResult turns back into a CameraResult.
 */
package de.brivoza.app.ui.camera.media.fragment

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.MediaRecorder
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentCameraBinding
import de.brivoza.app.ui.camera.media.CameraViewModel
import de.brivoza.app.util.FocusListener
import de.brivoza.app.util.OnFlingListener
import de.brivoza.app.util.animator.SimpleAnimatorListener
import de.brivoza.app.util.animator.StoppableValueAnimator
import de.brivoza.app.util.extension.getCompatActivity
import de.brivoza.app.util.view.camera.CameraPreview
import de.brivoza.app.util.view.camera.CircleRectView
import de.brivoza.app.util.view.camera.FocusRectView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CameraFragment : Fragment() {

    lateinit var viewModel: CameraViewModel
    lateinit var binding: FragmentCameraBinding

    /**
     * The one open device; null when Camera.open threw or after releaseCamera.
     */
    private var camera: Camera? = null
    /**
     * Created only in setVideoMode and dropped by releaseMediaRecorder, so it is null in photo
     * mode.
     */
    private var recorder: MediaRecorder? = null
    private var preview: CameraPreview? = null
    /**
     * The running focus animation; its own end and cancel listeners set this back to null.
     */
    private var animator: StoppableValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The view model is built with a reference to this fragment before the layout is inflated
        // and bound.
        viewModel = CameraViewModel(this)
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        // Without arguments the bundle defaults apply: media type 0L (PHOTO), back camera and
        // flash off.
        val args = arguments ?: Bundle()
        val mediaType = args.getLong(EXTRA_MEDIA_TYPE)
        val isFrontCamera = args.getBoolean(EXTRA_CAMERA_TYPE)
        val isFlashOn = args.getBoolean(EXTRA_FLASH_TYPE)

        // Tabs are added in this order, so position 0 is photo and 1 is video; every getTabAt call
        // in this class relies on those indexes.
        view!!.findViewById<TabLayout>(R.id.tab).addTab(
                view!!.findViewById<TabLayout>(R.id.tab).newTab().setText(R.string.common_photo))
        view!!.findViewById<TabLayout>(R.id.tab).addTab(
                view!!.findViewById<TabLayout>(R.id.tab).newTab().setText(R.string.common_video))
        if (mediaType == VIDEO) {
            // This selection happens before the listener is attached, so it does not call
            // setMediaType; init below receives the mode directly.
            view!!.findViewById<TabLayout>(R.id.tab).getTabAt(1)?.select()
        }
        view!!.findViewById<TabLayout>(R.id.tab).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    viewModel.setMediaType(PHOTO)
                } else {
                    // Without RECORD_AUDIO, requestPermissions selects tab 0, which runs this
                    // listener again with position 0 and sets PHOTO while the permission dialog is
                    // shown.
                    if (hasPermissions()) {
                        viewModel.setMediaType(VIDEO)
                    } else {
                        requestPermissions()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        viewModel.init(mediaType, isFrontCamera, isFlashOn)
        binding.model = viewModel
        binding.executePendingBindings()
    }

    /**
     * The recorder is released before the camera because releaseMediaRecorder locks the camera if
     * one is still held. If Camera.open fails, camera stays null and the container keeps its
     * previous preview.
     */
    fun setPhotoMode(cameraId: Int, isFlashOn: Boolean) {

        view!!.findViewById<CircleRectView>(R.id.btnVideoRecording).stopAnimation()

        releaseMediaRecorder()
        releaseCamera()

        camera = getCameraInstance(cameraId)
        if (camera != null) {

            preview = CameraPreview(getCompatActivity(this))
            preview?.let {
                it.setFlashMode(isFlashOn)
                it.setCamera(camera!!, PHOTO, UNSET, cameraId)
                it.setFlingListener(object : OnFlingListener{
                    override fun onFling(isLeftFling: Boolean) {
                        // A fling that is not leftward selects the video tab, so it goes through
                        // the tab listener and its audio permission check.
                        if (!isLeftFling) {
                            view!!.findViewById<TabLayout>(R.id.tab).getTabAt(1)?.select()
                        }
                    }
                })
                it.setFocusListener(object : FocusListener{
                    override fun onFocused(pointX: Float, pointY: Float) {
                        setFocusAnimation(pointX, pointY)
                    }
                })
            }

            // The old preview is removed first so the container holds only the preview bound to
            // the new camera.
            binding.cameraPreview.removeAllViews()
            binding.cameraPreview.addView(preview)
        }
    }

    fun setVideoMode(cameraId: Int, isFlashOn: Boolean) {

        // Video mode sets no focus listener on the preview, so a focus rectangle left over from
        // photo mode is hidden here.
        val focusView = view!!.findViewById<FocusRectView>(R.id.focusView)
        focusView.visibility = View.GONE

        releaseMediaRecorder()
        releaseCamera()

        camera = getCameraInstance(cameraId)
        if (camera != null) {

            preview = CameraPreview(getCompatActivity(this))
            preview?.let {
                it.setFlashMode(isFlashOn)
                it.setCamera(camera!!, VIDEO, UNSET, cameraId)
                it.setFlingListener(object: OnFlingListener {
                    override fun onFling(isLeftFling: Boolean) {
                        // A left fling goes back to photo only while the view model is in VIDEO.
                        if (isLeftFling && viewModel.mediaType.get() == VIDEO) {
                            view!!.findViewById<TabLayout>(R.id.tab).getTabAt(0)?.select()
                        }
                    }
                })
            }

            binding.cameraPreview.removeAllViews()
            binding.cameraPreview.addView(preview)

            recorder = MediaRecorder()
            // The listener stops recording only when the maximum-duration event arrives while the
            // view model flags a recording as active, so a late event after a manual stop does
            // nothing.
            recorder?.setOnInfoListener(object : MediaRecorder.OnInfoListener{
                override fun onInfo(mediaRec: MediaRecorder, size: Int, extra: Int) {
                    if (size == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED &&
                            viewModel.isRecording.get()) {
                        stopVideoRecording()
                    }
                }
            })
            // The preview receives the recorder and the view model's output path before
            // startVideoRecording can call start.
            preview?.setMediaRecorder(recorder, viewModel.path)
        }
    }

    /**
     * Collects the permissions that are not yet granted and returns true only when that list is
     * empty. A detached fragment with no context returns false.
     */
    fun hasPermissions(): Boolean {

        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        var allPermissionGranted = false
        val context = context
        if (context != null) {
            val permissionsRequest = permissions.filterTo(ArrayList<String>()) { permission ->
                PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context, permission)
            }
            allPermissionGranted = permissionsRequest.isEmpty()
        }
        return allPermissionGranted
    }

    fun requestPermissions() {

        view!!.findViewById<TabLayout>(R.id.tab).getTabAt(0)?.select()
        // REQUEST_AUDIO_PERMISSION travels with the request, and the answer arrives in
        // onRequestPermissionsResult.
        requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_AUDIO_PERMISSION)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        // An empty grantResults means the request was interrupted, so it takes the denied branch.
        val allPermissionsGranted = grantResults.isNotEmpty() &&
                !grantResults.contains(PackageManager.PERMISSION_DENIED)
        if (allPermissionsGranted) {
            // Selecting the video tab runs the tab listener, which now passes the permission
            // check, and the mode is then also set directly.
            view!!.findViewById<TabLayout>(R.id.tab).getTabAt(1)?.select()
            viewModel.setMediaType(VIDEO)
        } else {
            viewModel.showPermissionsDeniedSnackbar()
        }
    }


    /**
     * Shows the focus rectangle at the touched point and animates its scale from 1.0 to 4.0. When
     * the animation ends or is cancelled, the rectangle is hidden again. Any earlier focus
     * animation is stopped before the field is replaced.
     */
    fun setFocusAnimation(pointX: Float, pointY: Float) {

        view!!.findViewById<FocusRectView>(R.id.focusView).visibility = View.VISIBLE
        view!!.findViewById<FocusRectView>(R.id.focusView).setRectFocus(pointX, pointY)

        animator?.stop()
        animator = StoppableValueAnimator(ValueAnimator.ofFloat(1.0f, 4.0f))
        animator?.let {
            it.addUpdateListener {
                val value = it.animatedValue as Float
                view!!.findViewById<FocusRectView>(R.id.focusView).scaleX = value
                view!!.findViewById<FocusRectView>(R.id.focusView).scaleY = value
                view!!.findViewById<FocusRectView>(R.id.focusView).invalidate()
            }
            it.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationCancel(animator: Animator?) {
                    view!!.findViewById<FocusRectView>(R.id.focusView).visibility = View.GONE
                    // Clearing the field means onPause and the next focus tap do not stop an
                    // animator that has already finished.
                    this@CameraFragment.animator = null
                }

                override fun onAnimationEnd(animator: Animator?) {
                    view!!.findViewById<FocusRectView>(R.id.focusView).visibility = View.GONE
                    this@CameraFragment.animator = null
                }
            })
            it.start()
            it.duration = 2000
        }
    }

    override fun onResume() {
        super.onResume()
        // VIDEO is kept while the video tab is selected; otherwise the camera resumes in PHOTO.
        if (view!!.findViewById<TabLayout>(R.id.tab).selectedTabPosition != 1) {
            viewModel.setMediaType(PHOTO)
        } else {
            viewModel.setMediaType(VIDEO)
        }
    }

    override fun onPause() {
        super.onPause()
        // Both are released here so another app can open the camera; onResume sets the mode again,
        // which lets the view model reopen the camera.
        releaseMediaRecorder()
        releaseCamera()

        animator?.stop()
        view!!.findViewById<CircleRectView>(R.id.btnVideoRecording).stopAnimation()
    }

    fun switchFlash(isOn: Boolean) {
        preview?.switchFlash(isOn)
    }

    /**
     * takePicture is issued on an io thread, and any throw is swallowed, so a failed capture ends
     * quietly. The Observable emits nothing, and the image arrives in pictureCallback.
     */
    fun onPhotoCaptureClick() {

        Observable.create(object: ObservableOnSubscribe<Any> {
            @Throws(Exception::class)
            override fun subscribe(e: ObservableEmitter<Any>) {
                try {
                    camera?.let {
                        it.takePicture(null, null, pictureCallback)
                    }
                } catch (ignore: Throwable) {
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
    }

    /**
     * Collects the surface frame size, the preview container size and the picture size, then hands
     * them to the view model. Width and height of the picture size are swapped: a 4000x3000
     * picture gives picHeight 4000 and picWidth 3000. Without a preview surface, the picture data
     * is dropped.
     */
    val pictureCallback = Camera.PictureCallback { data, camera ->

        val width = preview?.surface?.surfaceFrame?.right
        val height = preview?.surface?.surfaceFrame?.bottom
        val viewWidth = binding.cameraPreview.width
        val viewHeight = binding.cameraPreview.height
        val picHeight = camera.parameters.pictureSize.width
        val picWidth = camera.parameters.pictureSize.height

        if (width != null && height != null) {
            with(viewModel) {

                onPictureSaved(data, width, height, viewWidth, viewHeight, picHeight, picWidth)
            }
        }
    }

    fun startVideoRecording() {

        // The preview checks its camera lock before the recorder starts.
        preview?.checkLocked()
        view!!.findViewById<CircleRectView>(R.id.btnVideoRecording).animateToRect()
        recorder?.let {
            // If start throws, both recorder and camera are released, so this method does nothing
            // until setVideoMode creates a new recorder.
            try {
                it.start()
            } catch (e: Exception) {
                e.printStackTrace()
                releaseMediaRecorder()
                releaseCamera()
            }
        }
    }

    /**
     * The recorder is stopped only after the button's shrink-to-circle animation ends. If stop
     * throws, the video is not saved, and the recorder and camera are released.
     */
    fun stopVideoRecording() {

        view!!.findViewById<CircleRectView>(R.id.btnVideoRecording).setListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animator: Animator?) {
                try {
                    recorder?.stop()
                    viewModel.onSaveVideo()
                } catch (e: Exception) {
                    releaseMediaRecorder()
                    releaseCamera()
                }
            }
        })
        view!!.findViewById<CircleRectView>(R.id.btnVideoRecording).animateToCircle()
    }

    private fun getCameraInstance(id: Int): Camera? {

        return try {
            // Returns null when the camera is missing or already in use, and callers skip setting
            // up the preview in that case.
            Camera.open(id)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun isFlashSupported(): Boolean {

        try {
            // Returns true only when a preview exists and its helper reports at least one flash
            // mode. No preview or a thrown exception gives false.
            val availableSet = preview?.cameraHelper?.flashModes
            return availableSet != null && availableSet.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    private fun releaseCamera() {

        camera?.release()
        camera = null
    }

    fun releaseMediaRecorder() {

        // After reset and release, the camera is re-locked so this process can use it again once
        // recording is done. Each step is skipped when its object is null.
        recorder?.reset()
        recorder?.release()
        recorder = null
        camera?.let {
            it.lock()
        }
    }

    fun onVolumeClick() {

        // A volume key acts as the shutter for the current mode and does nothing when the view
        // model is in neither mode.
        if (viewModel.isPhotoMode()) {
            viewModel.onPhotoCaptureClick()
        } else if (viewModel.isVideoMode()) {
            viewModel.onVideoCaptureClick()
        }
    }

    override fun onDestroyView() {

        // The view model is unbound before the view is torn down.
        viewModel.unbind()
        super.onDestroyView()
    }

    /**
     * Returns a photo result to the hosting activity and finishes it. Nothing happens when the
     * fragment has no activity.
     */
    fun finishImage(path: String, isFront: Boolean, isFlashOn: Boolean) {

        val data = Intent()
        data.putExtra(EXTRA_MEDIA_TYPE, PHOTO)
        data.putExtra(EXTRA_PATH, path)
        data.putExtra(EXTRA_CAMERA_TYPE, isFront)
        data.putExtra(EXTRA_FLASH_TYPE, isFlashOn)
        activity?.let {
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        }
    }

    fun finishVideo(path: String, isFront: Boolean) {

        // A video result carries no flash extra, so parseResult reads false for it.
        val data = Intent()
        data.putExtra(EXTRA_MEDIA_TYPE, VIDEO)
        data.putExtra(EXTRA_PATH, path)
        data.putExtra(EXTRA_CAMERA_TYPE, isFront)
        activity?.let {
            it.setResult(Activity.RESULT_OK, data)
            it.finish()
        }
    }

    data class CameraResult(val mediaType: Long, val path: String, val isFront: Boolean, val isFlashOn: Boolean)

    companion object {

        const val TAG = "CameraFragment"
        /**
         * Marks a missing media type when a result is read back.
         */
        const val UNSET: Long = -1
        const val PHOTO: Long = 0
        const val VIDEO: Long = 1

        const val EXTRA_MEDIA_TYPE = "EXTRA_MEDIA_TYPE"
        const val EXTRA_PATH = "EXTRA_PATH"
        const val EXTRA_CAMERA_TYPE = "EXTRA_CAMERA_TYPE"
        const val EXTRA_FLASH_TYPE = "EXTRA_FLASH_TYPE"

        const val REQUEST_AUDIO_PERMISSION = 2

        /**
         * Stores the mode, camera and flash in the arguments that onViewCreated reads.
         */
        fun newInstance(type: Long, isFront: Boolean, isFlashOn: Boolean): CameraFragment {

            val fragment = CameraFragment()
            val args = Bundle()

            args.putLong(EXTRA_MEDIA_TYPE, type)
            args.putBoolean(EXTRA_CAMERA_TYPE, isFront)
            args.putBoolean(EXTRA_FLASH_TYPE, isFlashOn)
            fragment.arguments = args

            return fragment
        }

        /**
         * Returns null for a null intent, a missing media type or a missing path. An absent camera
         * flag reads as front (true), and absent flash reads as off.
         */
        fun parseResult(intent: Intent?): CameraResult? {

            var result: CameraResult? = null
            intent?.let {
                val mediaType = it.getLongExtra(EXTRA_MEDIA_TYPE, UNSET)
                val isFrontCamera = it.getBooleanExtra(EXTRA_CAMERA_TYPE, true)
                val path = it.getStringExtra(EXTRA_PATH)
                val isFlashOn = it.getBooleanExtra(EXTRA_FLASH_TYPE, false)
                if (mediaType != UNSET && path != null) {
                    result = CameraResult(mediaType, path, isFrontCamera, isFlashOn)
                }
            }
            return result
        }
    }
}

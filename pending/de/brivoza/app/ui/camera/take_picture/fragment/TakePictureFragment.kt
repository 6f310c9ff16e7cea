/*
 * Shows a live preview from the deprecated android.hardware.Camera API and passes the captured
 * JPEG bytes, with preview and picture sizes, to TakePictureViewModel. onActivityCreated reads the
 * mode from the arguments and sets up the view model and binding. onResume opens the camera
 * through setCamera, and onPause releases it. onPhotoCaptureClick starts the capture,
 * pictureCallback forwards the result, and finishImage opens AvatarSelectionActivity. Focus points
 * from CameraPreview drive a growing FocusRectView animation.
 */
package de.brivoza.app.ui.camera.take_picture.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.brivoza.app.R
import de.brivoza.app.databinding.FragmentTakePictureBinding
import de.brivoza.app.ui.camera.avatar_selection.AvatarSelectionActivity
import de.brivoza.app.ui.camera.take_picture.TakePictureViewModel
import de.brivoza.app.util.FocusListener
import de.brivoza.app.util.animator.StoppableValueAnimator
import de.brivoza.app.util.view.camera.CameraPreview
import de.brivoza.app.util.view.camera.FocusRectView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The suppression covers android.hardware.Camera and its nested types, which are deprecated.
 */
@Suppress("DEPRECATION")
class TakePictureFragment : Fragment() {

    lateinit var binding: FragmentTakePictureBinding
    lateinit var viewModel: TakePictureViewModel

    /**
     * Opened in setCamera and freed by releaseCamera; null after onPause or when opening failed.
     */
    private var camera: Camera? = null
    private var preview: CameraPreview? = null
    /**
     * Holds the running focus animation and is reset to null when it ends or is cancelled.
     */
    private var animator: StoppableValueAnimator? = null

    companion object {
        /**
         * onActivityCreated and onResume read the mode back from these arguments, and onResume
         * uses arguments!!, so the fragment must be built here.
         */
        fun newInstance(mode: Long): TakePictureFragment {
            val fragment = TakePictureFragment()
            val args = Bundle()
            args.putLong(EXTRA_MODE, mode)
            fragment.arguments = args

            return fragment
        }

        const val TAG = "TakePictureFragment"

        const val EXTRA_MODE = "EXTRA_MODE"
        const val EXTRA_PATH = "EXTRA_PATH"
    }

    /**
     * Uses the right and bottom of the preview surface frame as its size; if the preview or its
     * surface is missing, savePicture is skipped and the picture is dropped.
     */
    val pictureCallback = Camera.PictureCallback { data, camera ->
        val width = preview?.surface?.surfaceFrame?.right
        val height = preview?.surface?.surfaceFrame?.bottom

        val viewWidth = binding.cameraPreview.width
        val viewHeight = binding.cameraPreview.height
        // The picture size is reported in landscape orientation, so width and height are swapped
        val picHeight = camera.parameters.pictureSize.width
        val picWidth = camera.parameters.pictureSize.height

        if (height != null && width != null) {
            // Note the argument order: the swapped picHeight comes before picWidth.
            viewModel.savePicture(data, width, height, viewWidth, viewHeight, picHeight, picWidth)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // onActivityCreated replaces this instance whenever arguments exist, so init runs on the
        // newer one.
        viewModel = TakePictureViewModel(this)
        binding = FragmentTakePictureBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // Must run here and not in onCreateView, because initToolbar uses view!!, which is only
        // set once onCreateView has returned.
        initToolbar()

        arguments?.let {
            val mode = it.getLong(EXTRA_MODE)

            viewModel = TakePictureViewModel(this)

            val rectangle = Rect()
            val window = activity?.window
            window?.decorView?.getWindowVisibleDisplayFrame(rectangle)

            // Top of the window's visible area, i.e. the space system bars take above it; the view
            // model gets it as an offset.
            val top = rectangle.top

            viewModel.init(mode, top)

            binding.model = viewModel
            // Assignment replaces any existing paint flags with underline alone.
            binding.photoRulesButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            // Applies the new model to the views now instead of on the next frame.
            binding.executePendingBindings()
        }
    }

    private fun initToolbar() {
        val activity = activity as AppCompatActivity
        view!!.findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.registration_avatar_photo)
        activity.setSupportActionBar(view!!.findViewById(R.id.toolbar))
        view!!.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { activity.onBackPressed() }
    }

    fun setCamera(cameraId: Int, pictureMode: Long) {

        // Frees this fragment's handle first, so switching ids or resuming never holds two cameras
        // at once.
        releaseCamera()

        camera = getCameraInstance(cameraId)


        // If opening failed, the container and preview are left unchanged.
        if (camera != null) {
            preview = CameraPreview(activity as AppCompatActivity)
            preview?.setCamera(camera!!, -1, pictureMode, cameraId)

            preview?.setFocusListener(object : FocusListener {
                override fun onFocused(pointX: Float, pointY: Float) {
                    setFocusAnimation(pointX, pointY)
                }
            })

            // Ensures the container holds only one CameraPreview after a camera switch.
            binding.cameraPreview.removeAllViews()
            binding.cameraPreview.addView(preview)
        }
    }

    fun setFocusAnimation(pointX: Float, pointY: Float) {
        view!!.findViewById<FocusRectView>(R.id.focusView).visibility = View.VISIBLE
        view!!.findViewById<FocusRectView>(R.id.focusView).setRectFocus(pointX, pointY)

        // A new focus point restarts the animation instead of running two on the same view.
        animator?.stop()
        animator = StoppableValueAnimator(ValueAnimator.ofFloat(1f, 4f)).apply {
            addUpdateListener {
                // Scale runs from 1 to 4, so the focus rectangle grows to four times its size
                // before it is hidden.
                val scale = it.animatedValue as Float
                view!!.findViewById<FocusRectView>(R.id.focusView).scaleX = scale
                view!!.findViewById<FocusRectView>(R.id.focusView).scaleY = scale
                view!!.findViewById<FocusRectView>(R.id.focusView).invalidate()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                // Cancel and end both hide the rectangle and clear the field, so a later tap
                // starts fresh.
                override fun onAnimationCancel(animation: Animator?) {
                    view!!.findViewById<FocusRectView>(R.id.focusView).visibility = View.GONE
                    animator = null
                }

                override fun onAnimationEnd(animation: Animator?) {
                    view!!.findViewById<FocusRectView>(R.id.focusView).visibility = View.GONE
                    animator = null
                }

                override fun onAnimationStart(animation: Animator?) {

                }

            })

            start()
            duration = 2000
        }

    }

    override fun onResume() {
        super.onResume()
        val mode = arguments!!.getLong(EXTRA_MODE)
        setCamera(viewModel.getCurrentCameraId(), mode)
    }

    override fun onPause() {
        super.onPause()

        // Freeing the camera on pause lets other apps open it; onResume reopens it.
        releaseCamera()

        animator?.stop()
    }

    fun switchFlash(isOn: Boolean) {
        preview?.switchFlash(isOn)
    }

    fun onPhotoCaptureClick() {
        // takePicture runs on an io thread; the emitter never emits or completes, so only the
        // error handler does anything.
        Observable.create<Any> { e -> camera?.takePicture(null, null, pictureCallback) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { t -> t.printStackTrace() })
    }

    /**
     * Capture from the volume key goes through the view model rather than calling takePicture
     * directly.
     */
    fun onVolumeClick() {
        viewModel.onPhotoCaptureClick()
    }

    /**
     * Finishing the host activity keeps Back from returning to the camera screen.
     */
    fun finishImage(path: String, mode: Long) {
        startActivity(AvatarSelectionActivity.getIntent((activity as AppCompatActivity), path, mode))
        activity?.finish()
    }

    /**
     * Returns null when Camera.open throws, e.g. for a busy camera or bad id; setCamera checks for
     * this.
     */
    private fun getCameraInstance(id: Int): Camera? {
        var c: Camera? = null
        try {
            c = Camera.open(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return c
    }

    /**
     * True only when a preview exists and its helper reports at least one flash mode; any
     * exception yields false.
     */
    fun isFlashSupported(): Boolean {
        return try {
            val flashModes = preview?.cameraHelper?.flashModes
            return flashModes != null && flashModes.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun releaseCamera() {
        if (camera != null) {
            camera?.release()

            // Clearing the field makes repeated calls, e.g. from setCamera then onPause, do
            // nothing.
            camera = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unbind()
    }
}

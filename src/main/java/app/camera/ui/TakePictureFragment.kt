/*
 * Binds a CameraX preview and an ImageCapture use case to the fragment's lifecycle, with its
 * screen state held in a CameraViewModel and shown through data binding. onCreateView inflates the
 * binding and touch helper, onViewCreated sets up the toolbar and view model and then starts the
 * camera, and onResume attaches the focus listener and reapplies the torch. A saved image hands
 * control to an AvatarSelectionLauncher on the UI thread, while a failed capture only clears
 * processing. The running focus animation is kept in focusAnimator, which the end listener and
 * cancelFocusAnimation reset to null.
 */
package app.camera.ui

import android.animation.Animator
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import animation.AnimatorEndListener
import animation.AnimatorHolder
import app.camera2.AvatarSelectionLauncher
import app.camera2.CameraViewModel
import app.databinding.BaseCameraBinding
import de.brivoza.app.util.isFrontCameraAvailable
import de.brivoza.app.R
import de.brivoza.app.ui.CCApp
import de.brivoza.app.util.view.camera.FocusRectView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import app.camera.touch.CameraTouchHelper
import app.util.ResourceUtils

class TakePictureFragment : Fragment() {
    /**
     * Assigned when the camera provider future completes in startCamera, so it is null before
     * that.
     */
    @JvmField
    var imageCapture: ImageCapture? = null
    /**
     * The camera bound in startCamera; onResume reads it for the torch and skips that step while
     * it is still null.
     */
    @JvmField
    var camera: Camera? = null
    lateinit var cameraExecutor: ExecutorService
    lateinit var viewModel: CameraViewModel
    lateinit var binding: BaseCameraBinding
    lateinit var cameraTouchHelper: CameraTouchHelper
    /**
     * The running focus animation, or null; both callbacks of focusAnimatorListener and
     * cancelFocusAnimation reset it.
     */
    @JvmField
    var focusAnimator: AnimatorHolder? = null
    /**
     * Read only when startCamera binds, so a change takes effect on the next startCamera call.
     */
    @JvmField
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

    /**
     * Kind 0 makes the listener scale focusView on both axes by the animated Float.
     */
    @JvmField
    val focusUpdateListener = CameraAnimUpdateListener(this, 0)

    @JvmField
    val focusAnimatorListener = object : AnimatorEndListener {
        override fun onAnimationCancel(animation: Animator) {
            requireView().findViewById<FocusRectView>(R.id.focusView).visibility = View.GONE
            focusAnimator = null
        }

        override fun onAnimationEnd(animation: Animator) {
            requireView().findViewById<FocusRectView>(R.id.focusView).visibility = View.GONE
            focusAnimator = null
        }
    }

    @JvmField
    val captureCallback = object : ImageCapture.OnImageSavedCallback {
        override fun onError(exception: ImageCaptureException) {
            // Capture errors are only logged; the fragment stays open, and processing is cleared
            // so the next capture click is taken.
            exception.printStackTrace()
            viewModel.processing.set(false)
        }

        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
            // The hand-off is posted to the UI thread; once the fragment is detached, activity is
            // null and the saved result is not passed on.
            activity?.runOnUiThread { viewModel.withFragment(AvatarSelectionLauncher(viewModel)) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = CameraViewModel(this)
        binding = BaseCameraBinding.inflate(inflater, container, false)
        cameraTouchHelper = CameraTouchHelper(binding.cameraPreview)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as AppCompatActivity).apply {
            view.findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.registration_avatar_photo)
            setSupportActionBar(view.findViewById<Toolbar>(R.id.toolbar))
            view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(ClickHandler(this, 0))
        }

        // Only a missing arguments bundle ends setup here, leaving the camera unstarted and
        // cameraExecutor uninitialised; a bundle without EXTRA_MODE yields 0 from getInt.
        val selectedPosition = arguments?.getInt("EXTRA_MODE") ?: return

        viewModel = CameraViewModel(this)
        val rectangle = Rect()
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rectangle)

        viewModel.apply {
            if (!isFrontCameraAvailable()) isFrontCamera.set(false)
            this.selectedPosition = selectedPosition
            // Height left below the square preview: screen height minus width, status bar and toolbar
            val buttonContainerHeight =
                CCApp.getInstance().resources.displayMetrics.heightPixels - CCApp.getInstance().resources.displayMetrics.widthPixels - rectangle.top - ResourceUtils.getDimension(R.dimen.toolbar_height).toInt()
            // For a 1080×1920 display with rectangle.top at 63 px and a 168 px toolbar, this
            // stores 1920 − 1080 − 63 − 168 = 609.
            progress.set(buttonContainerHeight)
        }
        binding.setPresenter(viewModel)
        binding.switchButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)

        // A new executor is created on each call and is shut down in onDestroyView.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Binding is asynchronous, so camera and imageCapture stay null until the provider
        // listener has run.
        startCamera()
        // Applies the view model to the views immediately instead of at the next frame.
        binding.executePendingBindings()
    }

    override fun onResume() {
        super.onResume()
        // Both listeners are cleared before the focus listener is set again, so after each resume
        // exactly one new FocusListener is attached and no general listener.
        cameraTouchHelper.listener = null
        cameraTouchHelper.focusListener = null
        // The torch follows flashOn only on cameras with a flash unit; on the first resume camera
        // may still be null, and the step is skipped.
        if (camera?.cameraInfo?.hasFlashUnit() == true) {
            camera?.cameraControl?.enableTorch(viewModel.flashOn.get())
        }
        cameraTouchHelper.focusListener = FocusListener(this)
    }

    override fun onPause() {
        super.onPause()
        // A focus animation still running is stopped when the fragment leaves the foreground.
        focusAnimator?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Guarded because onViewCreated can return before it creates the executor.
        if (::cameraExecutor.isInitialized) cameraExecutor.shutdown()
        cancelFocusAnimation()
        viewModel.release()
    }

    fun cancelFocusAnimation() {
        // Cancels first, then detaches this fragment's listeners from the holder and from its
        // underlying animator, so no further callback reaches the destroyed view.
        focusAnimator?.let { anim ->
            anim.cancel()
            anim.listeners.remove(focusAnimatorListener)
            if (anim.listeners.isEmpty()) anim.animator.removeListener(anim.dispatchListener)
            anim.removeUpdateListener(focusUpdateListener)
            anim.animator.removeAllListeners()
        }
        focusAnimator = null
    }

    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The provider future completes asynchronously; running the listener on the main executor
        // keeps bindToLifecycle on the main thread, as CameraX needs.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            val capture = ImageCapture.Builder().build()
            imageCapture = capture
            // Removes any use cases bound before, so a repeated call rebinds rather than adding a
            // second preview.
            cameraProvider.unbindAll()
            // Binding to the fragment itself lets CameraX open and close the camera as the
            // fragment starts and stops.
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, capture)
        }, ContextCompat.getMainExecutor(requireContext()))
    }
}

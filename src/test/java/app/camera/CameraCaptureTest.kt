/*
 * Drives CameraActivity under Robolectric to check photo capture, recovery after a failed save,
 * tap-to-focus and the recording timer. Each test builds the activity from
 * CameraActivity.createIntent and finds the CameraFragment by its tag. Tests that capture first
 * wait through ProfileSession.waitFor until the fragment's imageCapture is set. Results come back
 * through the activity's result code and result intent, which CameraFragment.parseResult reads.
 * The timer test skips capture and runs RecordingTimer once against the fragment's view model.
 */
package app.camera

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.camera.capture.RecordingTimer
import app.databinding.CameraBinding
import de.brivoza.app.R
import de.brivoza.app.ui.camera.media.CameraActivity
import app.profile2.ProfileSession
import app.util.ResourceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraCaptureTest {

    @Test
    fun aPhotoTakenForTheChatIsReturnedToIt() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CameraActivity::class.java,
                CameraActivity.createIntent(app, 0, true, false)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("CameraFragment") as CameraFragment
        ProfileSession.waitFor { fragment.imageCapture != null }

        (fragment.binding as CameraBinding).captureButton.performClick()
        // A successful capture finishes the activity with its result, so isFinishing marks the
        // moment the result can be read.
        ProfileSession.waitFor { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = CameraFragment.parseResult(shadowOf(activity).resultIntent)!!
        assertEquals(0, result.mediaType)
        assertTrue(File(result.path).isFile)
    }

    @Test
    fun afterAPictureThatCouldNotBeSavedTheNextOneIsTaken() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CameraActivity::class.java,
                CameraActivity.createIntent(app, 0, true, false)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("CameraFragment") as CameraFragment
        ProfileSession.waitFor { fragment.imageCapture != null }
        val captureButton = (fragment.binding as CameraBinding).captureButton

        // A file stands where the pictures' folder belongs, so the picture cannot be saved.
        val folder = ResourceUtils.getStorageDirectory()
        // Deleting the storage folder and then writing an empty file at its path means no picture
        // file can be created inside it.
        folder.deleteRecursively()
        folder.writeText("")
        captureButton.performClick()
        // Idling the main looper runs whatever the click posted there before the test waits on the
        // executor.
        shadowOf(Looper.getMainLooper()).idle()
        // the capture has reported its error on the camera's executor
        fragment.cameraExecutor.submit {}.get()
        // Once the blocking file is gone the folder's path is free again. The second click is then
        // expected to save a picture and return it.
        folder.delete()

        captureButton.performClick()
        ProfileSession.waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(File(CameraFragment.parseResult(shadowOf(activity).resultIntent)!!.path).isFile)
    }

    @Test
    fun aSecondTapToFocusShowsTheFocusRectangle() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CameraActivity::class.java,
                CameraActivity.createIntent(app, 0, true, false)).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("CameraFragment") as CameraFragment
        ProfileSession.waitFor { fragment.imageCapture != null }

        // the second tap comes while the first one's focus animation still runs
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // All four events carry time 0 and point (40, 40). They are dispatched without idling
            // the looper in between, so nothing posted by the first tap runs before the second tap
            // arrives.
            fragment.binding.cameraPreview.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 40f, 40f, 0))
        }
        assertEquals(View.VISIBLE, fragment.findCachedView(R.id.focusView).visibility)
    }

    @Test
    fun theRecordingTimerCountsTheSecondsSinceTheStart() {
        val app = RuntimeEnvironment.getApplication()
        // Audio permission is granted before the activity is built, because this test passes 1
        // instead of 0 as the second argument of createIntent.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(CameraActivity::class.java,
                CameraActivity.createIntent(app, 1, true, false)).setup().get()
        val viewModel = (activity.supportFragmentManager.findFragmentByTag("CameraFragment") as CameraFragment).viewModel

        // Moving the start 65 000 ms back means one run of the timer sees 65 elapsed seconds,
        // which it shows as 1 minute and 5 seconds, two digits each: 01:05.
        viewModel.recordingStartMillis = System.currentTimeMillis() - 65_000
        RecordingTimer(viewModel).run()
        assertEquals("01:05", viewModel.timerText.get())
    }
}

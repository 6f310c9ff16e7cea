/*
 * Walks the avatar flow of newly registered accounts through Robolectric activities. MainActivity
 * offers AvatarInfoActivity when the signed-in user has no avatar. The info screen leads to
 * TakePictureActivity, whose shutter saves a file and opens AvatarSelectionActivity with its path.
 * Each step's started intent is taken from the previous activity's shadow and handed to
 * buildActivity for the next screen, so the screens run in order without a real back stack. Both
 * tests share the backend and the stored user in UserPrefs through ProfileSession, and each signs
 * in with a separate new account.
 */
package app.avatar2

import android.Manifest
import android.content.Intent
import android.webkit.URLUtil
import app.databinding.CameraBinding2
import app.databinding.ImageCardBinding
import app.profile2.ProfileSession
import app.camera.ui.TakePictureFragment
import app.user.UserPrefs
import de.brivoza.app.ui.camera.avatar_info.AvatarInfoActivity
import de.brivoza.app.ui.camera.avatar_selection.AvatarSelectionActivity
import de.brivoza.app.ui.camera.take_picture.TakePictureActivity
import de.brivoza.app.ui.main.MainActivity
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
class AvatarTest {

    @Test
    fun aUserWithoutAvatarIsOfferedOneFromTheMainScreen() {
        ProfileSession.signInWithoutAvatar("noavatar@brivoza.test", false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The start can come after setup returns, so peekNextStartedActivity polls without
        // consuming the intent that the assertion then takes with nextStartedActivity.
        ProfileSession.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(AvatarInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theTakenPictureBecomesTheAvatar() {
        ProfileSession.signInWithoutAvatar("provider-noavatar@brivoza.test", true)
        val app = RuntimeEnvironment.getApplication()
        // The permission and both camera features are granted up front so that the camera screen
        // built later in this test finds a camera permission and a front camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera", true)
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera.front", true)

        // avatar info: take a picture
        val info = Robolectric.buildActivity(AvatarInfoActivity::class.java).setup().get()
        info.binding.actionButton.performClick()
        val takePictureIntent = shadowOf(info).nextStartedActivity
        // The info screen passes 1 through EXTRA_MODE; the -1 default would only show up if the
        // extra were missing.
        assertEquals(1, takePictureIntent.getIntExtra("EXTRA_MODE", -1))

        // take picture: the shutter saves the photo and opens its selection
        val camera = Robolectric.buildActivity(TakePictureActivity::class.java, takePictureIntent).setup().get()
        val fragment = camera.supportFragmentManager.findFragmentByTag("TakePictureFragment") as TakePictureFragment
        // The shutter is pressed only after the fragment's imageCapture has been set, which
        // happens after setup has returned.
        ProfileSession.waitFor { fragment.imageCapture != null }
        (fragment.binding as CameraBinding2).captureButton.performClick()
        ProfileSession.waitFor { shadowOf(camera).peekNextStartedActivity() != null }
        val selectionIntent = shadowOf(camera).nextStartedActivity
        assertEquals(AvatarSelectionActivity::class.java.name, selectionIntent.component!!.className)
        // The path extra must name a file that exists on disk, which shows that the photo was
        // written before the selection screen opened.
        assertTrue(File(selectionIntent.getStringExtra("EXTRA_PATH")!!).isFile)

        // avatar selection: use the photo, which is uploaded and saved on the user
        val selection = Robolectric.buildActivity(AvatarSelectionActivity::class.java, selectionIntent).setup().get()
        (selection.binding as ImageCardBinding).rightButton.performClick()
        // The screen finishes once the upload is done, so only after that is the stored user
        // expected to carry the new avatar.
        ProfileSession.waitFor { selection.isFinishing }
        val avatar = UserPrefs.INSTANCE.user2!!.avatar!!
        // The avatar is passed as the assertion message so that a failure prints its value; it
        // must be a valid URL containing /image/byChat/.
        assertTrue(avatar, URLUtil.isValidUrl(avatar) && avatar.contains("/image/byChat/"))
        assertEquals(MainActivity::class.java.name, shadowOf(selection).nextStartedActivity.component!!.className)
    }
}

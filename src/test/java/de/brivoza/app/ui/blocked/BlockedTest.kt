/*
 * Opens the blocked screen through CCApp, checks that its launch intent clears the task, then
 * starts that activity from the same intent and taps its text to check the support-mail chooser it
 * opens.
 */
package de.brivoza.app.ui.blocked

import android.content.Intent
import de.brivoza.app.R
import de.brivoza.app.ui.CCApp
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BlockedTest {
    @Test
    fun blockedAccountReplacesTheAppAndWritesToSupport() {
        val app = RuntimeEnvironment.getApplication() as CCApp
        app.openBlockedScreen()
        // nextStartedActivity consumes the intent, and it is then reused below to build the real
        // activity.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(BlockedActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Building from the captured intent gives the activity exactly the extras and flags the
        // app sent.
        val activity = Robolectric.buildActivity(BlockedActivity::class.java, opened).setup().get()
        activity.binding.textView.performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // The test pins the request code the chooser is started with.
        assertEquals(12, chooser.requestCode)
        // The chooser carries the mail intent in EXTRA_INTENT; the address must match the
        // blocked_support_email string resource.
        val mail = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf(activity.getString(R.string.blocked_support_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}

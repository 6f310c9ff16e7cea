/*
 * Checks the launch path. The splash waits on the main looper, then starts MainActivity, which for
 * a new user starts GenderSelectionActivity. Time is advanced with idleFor, so the test never
 * really sleeps.
 */
package de.brivoza.app.ui.splash

import android.os.Looper
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.gender_selection.GenderSelectionActivity
import de.brivoza.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashWaitsThenOpensTheMainScreenWhichSendsANewUserToGenderSelection() {
        CCApp.initialized.set(false) // a fresh process: only its first start waits
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // After 2000 ms nothing has started yet; 600 ms more (2600 ms in all) passes the splash's
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertNull(shadowOf(splash).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)

        // MainActivity is built from the very intent the splash sent.
        val mainActivity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        assertEquals(GenderSelectionActivity::class.java.name, shadowOf(mainActivity).nextStartedActivity.component!!.className)
    }
}

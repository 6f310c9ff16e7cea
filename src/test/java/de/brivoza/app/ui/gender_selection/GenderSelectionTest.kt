/*
 * Opens gender selection, taps the right panel and advances the main looper's clock so the timed
 * reveal can finish, then checks that onboarding is started with the gender flag and a reveal
 * helper, and that the selection screen finishes.
 */
package de.brivoza.app.ui.gender_selection

import android.os.Looper
import de.brivoza.app.model.onboarding.CircularRevealHelper
import de.brivoza.app.ui.onboarding.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GenderSelectionTest {
    @Test
    fun pickingWomanRevealsAndOpensOnboarding() {
        val activity = Robolectric.buildActivity(GenderSelectionActivity::class.java).setup().get()
        // Advances the paused main looper by a second, so delayed tasks posted during setup run
        // before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The right panel is the woman's; its colour spreads out before onboarding opens.
        activity.binding.rightPanel.performClick()
        // The reveal runs on timed callbacks; onboarding is started only after the clock has moved
        // past them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("EXTRA_IS_WOMAN", false))
        assertNotNull(next.getParcelableExtra<CircularRevealHelper>("EXTRA_REVEAL"))
        assertTrue(activity.isFinishing)
    }
}

/*
 * Starts onboarding with EXTRA_IS_WOMAN set to true, then checks the page count and the title and
 * image of the second page. Its next button must open login and finish onboarding.
 */
package de.brivoza.app.ui.onboarding

import android.content.Intent
import android.os.Looper
import app.databinding.PagerBinding2
import app.onboarding2.OnboardingPageView
import de.brivoza.app.R
import de.brivoza.app.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @Test
    fun pagesFollowTheGenderAndTheButtonOpensLogin() {
        val intent = Intent(RuntimeEnvironment.getApplication(), OnboardingActivity::class.java).putExtra("EXTRA_IS_WOMAN", true)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, intent).setup().get()
        // Runs the tasks posted during setup, so the pager has its adapter and pages.
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.binding.pagerView
        assertEquals(3, pager.adapter!!.count)
        // instantiateItem is called directly to get page 1's view; with EXTRA_IS_WOMAN true its
        // title is entry 1 of onboarding_woman_title.
        val page = pager.adapter!!.instantiateItem(pager, 1) as OnboardingPageView
        assertEquals(activity.resources.getStringArray(R.array.onboarding_woman_title)[1], page.viewModel.title.get())
        assertEquals(R.drawable.ic_sponsor, page.viewModel.imageRes.get())
        (activity.binding as PagerBinding2).nextView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)
    }
}

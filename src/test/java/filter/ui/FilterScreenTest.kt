/*
 * Follows a filter from FilterActivity back into browsing. The activity opens with a fresh Filter,
 * one row is switched on and applied, and the result intent is handed to a BrowsingFragment hosted
 * by TestHost. The names are checked only after the list reloads under the narrowed filter.
 */
package filter.ui

import android.app.Activity
import android.content.Intent
import app.ui.filter.FilterFragment
import browse.BrowsingFragment
import browse.TestHost
import de.brivoza.app.model.filter.Filter
import de.brivoza.app.ui.filter.FilterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterScreenTest {

    @Test
    fun topRatedFilterGoesBackToBrowsingAndNarrowsItsList() {
        TestHost.signIn("tom@brivoza.test")
        // The activity reads the current filter from this extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), FilterActivity::class.java)
            .putExtra("EXTRA_FILTER_INFO", Filter())
        val activity = Robolectric.buildActivity(FilterActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("FilterFragment") as FilterFragment

        // the "only top rated" row, then apply
        fragment.binding.footerFrame.performClick()
        fragment.binding.applyButton.performClick()
        // Apply finishes the activity with the changed filter as its result.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        assertTrue(result.getParcelableExtra<Filter>("EXTRA_FILTER_INFO")!!.onlyTopRated)

        val browsing = TestHost.show(BrowsingFragment())
        // The test waits for the unfiltered list first, so the later list can only come from the
        // new filter.
        TestHost.waitFor { browsing.presenter.users.isNotEmpty() }
        // The result is delivered by calling onActivityResult directly, with request code 0.
        browsing.onActivityResult(0, Activity.RESULT_OK, result)
        // only users with 10 likes or more are left
        TestHost.waitFor { browsing.presenter.users.map { it.name } == listOf("Anna", "Olga") }
    }
}

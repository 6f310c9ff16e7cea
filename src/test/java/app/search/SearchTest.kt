/*
 * Types into SearchActivity's query field and watches SearchFragment's presenter. The request
 * waits for a pause in typing and then fills users and the filter's search text. A query that
 * matches nobody leaves users empty and makes the empty container visible.
 */
package app.search

import android.view.View
import android.widget.EditText
import browse.TestHost
import de.brivoza.app.R
import de.brivoza.app.ui.search.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Test
    fun typedNameListsTheMatchingUsersAfterAPause() {
        TestHost.signIn("tom@brivoza.test")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment

        activity.findViewById<EditText>(R.id.query).setText("olg")
        // nothing is asked before the typing pauses
        assertTrue(fragment.presenter.users.isEmpty())
        // The pause passes during the wait. Afterwards exactly one matching user is expected, and
        // the filter keeps the query exactly as typed.
        TestHost.waitFor { fragment.presenter.users.isNotEmpty() }
        assertEquals(listOf("Olga"), fragment.presenter.users.map { it.name })
        assertEquals("olg", fragment.presenter.filter.search)
    }

    @Test
    fun aNameNoUserHasShowsTheEmptyState() {
        TestHost.signIn("tom@brivoza.test")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("SearchFragment") as SearchFragment

        activity.findViewById<EditText>(R.id.query).setText("nobody is called so")
        // the first answer holds no user: the loading state gives way to the empty state
        TestHost.waitFor { fragment.binding.emptyContainer.visibility == View.VISIBLE }
        assertTrue(fragment.presenter.users.isEmpty())
    }
}

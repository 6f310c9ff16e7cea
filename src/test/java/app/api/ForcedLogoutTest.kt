/*
 * Checks that an API call made without an access token ends the session. AuthHost.backend()
 * prepares the backend, and the logged-in flag is set by hand. The call's third callback captures
 * the ApiException. The test then expects code 2000, a MainActivity start that clears the task,
 * and the logged-in flag reset to false.
 */
package app.api

import android.content.Intent
import app.user.UserPrefs
import de.brivoza.app.model.api.login.PostTokenRequest
import de.brivoza.app.ui.login.AuthHost
import de.brivoza.app.ui.main.MainActivity
import login.PostTokenCall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForcedLogoutTest {
    @Test
    fun aRequestWithoutSessionLogsOutToTheMainScreen() {
        AuthHost.backend()
        UserPrefs.INSTANCE.userLoggedIn = true
        var error: ApiException? = null
        // Without an access token the backend answers 2000, which ends the session.
        PostTokenCall(PostTokenRequest(token = "device-token")).execute({}, {}, { error = it })
        // The error only arrives through a callback, so the assertions wait until it is set
        // instead of reading it right after execute.
        AuthHost.waitFor { error != null }
        assertEquals(2000, error!!.code)
        // No activity is built in this test, so the started intent is taken from the application's
        // shadow.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK is one bit of the flags mask, so it is tested with a bitwise
        // and against zero; other flags may be set alongside it.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertFalse(UserPrefs.INSTANCE.userLoggedIn)
    }
}

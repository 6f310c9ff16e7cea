/*
 * Builds LoginActivity with the backend running and drives its LoginFragment, which it finds by
 * tag, through the form's binding. Results that depend on the network are awaited with
 * AuthHost.waitFor, either for a started activity, found by peeking so that it is not consumed, or
 * for an error text anywhere under the decor view. Checks that must happen before any request stop
 * the backend first, so that a request would show up as a different error. The Google path is fed
 * through onActivityResult and through the view model with a token.
 */
package de.brivoza.app.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.login2.LoginFragment
import app.tasks.MultiConsumer
import app.user.UserPrefs
import backend.BackendServer
import de.brivoza.app.R
import de.brivoza.app.ui.gender_selection.GenderSelectionActivity
import de.brivoza.app.ui.main.MainActivity
import de.brivoza.app.ui.registration.RegistrationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The backend is started before the activity, so any request made while the screen is set up
     * already reaches it.
     */
    private fun open(): LoginActivity {
        AuthHost.backend()
        return Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("EXTRA_IS_WOMAN", false)).setup().get()
    }

    /**
     * The cast fails if no fragment with this tag has been added.
     */
    private fun fragment(activity: LoginActivity) =
        activity.supportFragmentManager.findFragmentByTag("LoginFragment") as LoginFragment

    /**
     * Fills both fields through the fragment's binding and clicks submit; validation and the
     * request start from that click.
     */
    private fun submit(activity: LoginActivity, email: String, password: String) {
        val binding = fragment(activity).binding
        binding.emailInput.setText(email)
        binding.passwordInput.setText(password)
        binding.submitButton.performClick()
    }

    @Test
    fun emailAndPasswordOpenTheMainScreen() {
        val activity = open()
        submit(activity, "tom@brivoza.test", "brivoza1")
        // peek leaves the intent in place, so the next line can still consume it.
        AuthHost.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The custom token of the answer signed in to Firebase: only then is the user stored.
        assertEquals("seed-tom", UserPrefs.INSTANCE.firebaseId)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordShowsItsError() {
        val activity = open()
        submit(activity, "tom@brivoza.test", "not-his-password")
        val message = activity.getString(R.string.login_error_invalid_credentials)
        // The message may be in any TextView under the decor view, for example in a snackbar.
        AuthHost.waitFor { message in AuthHost.texts(activity.window.decorView) }
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun emptyOrInvalidEmailIsRefusedBeforeAnyRequest() {
        val activity = open()
        // Without the backend a request would end in an error message of its own.
        BackendServer.stop()
        val layout = fragment(activity).binding.emailLayout
        submit(activity, "", "brivoza1")
        // Read right after the click with no idling, so the field error must be set synchronously.
        assertEquals(activity.getString(R.string.common_error_email_empty), layout.error.toString())
        submit(activity, "tom@", "brivoza1")
        assertEquals(activity.getString(R.string.common_error_email_format), layout.error.toString())
        // Gives any delayed work a second of looper time, so a progress indicator that shows up
        // late would still be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(fragment(activity).viewModel.loader.progressInfo.showProgress)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun googleAnswersAreHandled() {
        val activity = open()
        val fragment = fragment(activity)
        // The sign-in activity is the host's: a cancelled sign-in comes back without an account.
        fragment.onActivityResult(10, Activity.RESULT_CANCELED, Intent())
        val message = activity.getString(R.string.login_error_default)
        AuthHost.waitFor { message in AuthHost.texts(activity.window.decorView) }
        // The access token of an account the backend does not know yet leads to registration.
        MultiConsumer(fragment.viewModel, 21).accept("google-token-of-a-new-account")
        AuthHost.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RegistrationActivity::class.java.name, next.component!!.className)
        // The test pins the EXTRA_MODE that the registration screen receives, with the provider
        // set to google.
        assertEquals(1, next.getIntExtra("EXTRA_MODE", 0))
        assertEquals("google", next.getStringExtra("EXTRA_AUTH_PROVIDER"))
        assertEquals("google-token-of-a-new-account", next.getStringExtra("EXTRA_ACCESS_TOKEN"))
    }

    @Test
    fun backReturnsToGenderSelection() {
        val activity = open()
        activity.onBackPressed()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(GenderSelectionActivity::class.java.name, next.component!!.className)
        // The default passed is true, so the test passes only if the extra is present and false.
        assertFalse(next.getBooleanExtra("EXTRA_ANIMATE", true))
        assertTrue(activity.isFinishing)
    }
}

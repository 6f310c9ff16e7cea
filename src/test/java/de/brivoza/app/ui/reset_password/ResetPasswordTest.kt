/*
 * Drives the reset-password screen's email form twice against the AuthHost backend. An unknown
 * address must show the error among the activity's own views; a known address must show a success
 * dialog. The support-link test starts no backend and checks only the mail chooser intent.
 */
package de.brivoza.app.ui.reset_password

import android.content.Intent
import app.databinding.EmailFormBinding
import de.brivoza.app.R
import de.brivoza.app.ui.login.AuthHost
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {
    @Test
    fun unknownAddressShowsTheErrorAndAKnownOneTheSuccessDialog() {
        AuthHost.backend()
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        val binding = activity.binding as EmailFormBinding
        binding.emailInputName.setText("nobody@brivoza.test")
        binding.formSubmit.performClick()
        val error = activity.getString(R.string.login_error_reset)
        // The error is looked for in the window's own texts, while the success text below is
        // looked for in dialog texts; this tells an inline error apart from a dialog.
        AuthHost.waitFor { error in AuthHost.texts(activity.window.decorView) }
        binding.emailInputName.setText("anna@brivoza.test")
        binding.formSubmit.performClick()
        val success = activity.getString(R.string.login_reset_successful)
        AuthHost.waitFor { success in AuthHost.dialogTexts() }
    }

    @Test
    fun supportLinkOpensTheMailChooser() {
        val activity = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        (activity.binding as EmailFormBinding).emailCounter.performClick()
        // The chooser is started for a result, and its request code is pinned at 12.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(12, chooser.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        // The chooser wraps the mail intent in EXTRA_INTENT, so the recipient is read from that
        // inner intent.
        val mail = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf(activity.getString(R.string.blocked_support_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}

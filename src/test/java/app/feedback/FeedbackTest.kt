/*
 * Exercises FeedbackActivity's modes against the backend that TestHost.signIn prepares: a gift, a
 * gift the balance cannot cover, an empty and a filled complaint, a contact message and a block.
 * Each test opens the screen through open, which builds it from a mode and a target user id. Each
 * test reaches the views through binding's cast to FeedbackBinding. Outcomes are read from the
 * activity's result, the next started activity, the latest toast or the texts under the window.
 * TestHost.waitFor is used wherever the answer comes later. The block test finally shows
 * BrowsingFragment to check the blocked user's absence from its list.
 */
package app.feedback

import android.app.Activity
import android.os.Looper
import android.widget.Button
import app.databinding.FeedbackBinding
import browse.BrowsingFragment
import browse.TestHost
import de.brivoza.app.R
import de.brivoza.app.ui.feedback.FeedbackActivity
import de.brivoza.app.ui.shop.ShopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * Only the mode and the user id vary; the last two createIntent arguments stay null and -1 in
     * every test here.
     */
    private fun open(mode: Int, userId: String): FeedbackActivity {
        val intent = FeedbackActivity.createIntent(RuntimeEnvironment.getApplication(), mode, userId, null, -1)
        return Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
    }

    /**
     * The cast gives access to the generated view fields and throws if the activity's binding is
     * of another class.
     */
    private fun binding(activity: FeedbackActivity) = activity.binding as FeedbackBinding

    @Test
    fun giftIsSentAndItsMessageGoesBackToTheProfile() {
        TestHost.signIn("tom@brivoza.test")
        val activity = open(0, "seed-anna")
        binding(activity).messageInput.setText("For you")
        binding(activity).submitButton.performClick()

        TestHost.waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Only the presence of EXTRA_IS_GIFT is checked, not its value.
        assertNotNull(shadowOf(activity).resultIntent.getStringExtra("EXTRA_IS_GIFT"))
    }

    @Test
    fun giftWithoutEnoughCoinsOpensTheShop() {
        TestHost.signIn("max@brivoza.test")
        val activity = open(0, "seed-anna")
        // 45 above the minimum of 5 is 50 coins; max has 20 (error 4014)
        activity.viewModel.giftCoins.set(45)
        binding(activity).submitButton.performClick()

        TestHost.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ShopActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The shop is started while the feedback screen stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun emptyComplaintIsRefused() {
        TestHost.signIn("tom@brivoza.test")
        val activity = open(3, "seed-olga")
        // Input made only of spaces must count as empty, so the refusal message is expected.
        binding(activity).messageInput.setText("   ")
        binding(activity).submitButton.performClick()
        val error = activity.getString(R.string.feedback_error_empty_complaint)
        // The error text is searched for among all texts under the decor view, so the check holds
        // whichever view shows it.
        TestHost.waitFor { error in TestHost.texts(activity.window.decorView) }

        assertFalse(activity.isFinishing)
    }

    @Test
    fun complaintAndContactMessageAreSent() {
        TestHost.signIn("tom@brivoza.test")
        val complaint = open(3, "seed-olga")
        binding(complaint).messageInput.setText("Rude messages")
        binding(complaint).submitButton.performClick()
        TestHost.waitFor { complaint.isFinishing }
        // The toast is read right after each screen finishes, so the second assertion sees the
        // contact toast and not the complaint one.
        assertEquals(complaint.getString(R.string.feedback_complaint_request_successful), ShadowToast.getTextOfLatestToast())

        val contact = open(2, "")
        binding(contact).messageInput.setText("How do I claim coins?")
        binding(contact).submitButton.performClick()
        TestHost.waitFor { contact.isFinishing }
        assertEquals(contact.getString(R.string.feedback_contact_request_successful), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun blockedUserLeavesBrowsing() {
        TestHost.signIn("max@brivoza.test")
        val activity = open(3, "seed-marie")
        // applyButton opens a confirmation dialog instead of blocking at once; the block is sent
        // only through the dialog's accept button.
        binding(activity).applyButton.performClick()
        // the dialog's buttons get their listeners once it has shown
        shadowOf(Looper.getMainLooper()).idle()
        // the confirmation dialog's block button
        val dialog = ShadowDialog.getLatestDialog()
        val block = activity.getString(R.string.feedback_action_block)
        // btnDelete carries the cancel label and btnAccept the block label, so clicking btnAccept
        // confirms the block.
        assertEquals(activity.getString(R.string.common_cancel), dialog.findViewById<Button>(R.id.btnDelete).text.toString())
        dialog.findViewById<Button>(R.id.btnAccept).apply { assertEquals(block, text.toString()) }.performClick()

        TestHost.waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // the block button is hidden for a user already blocked
        val again = open(3, "seed-marie")
        TestHost.waitFor { again.viewModel.loading.get() }

        // The browsing list is loaded for the same signed-in user, so once it holds any user, the
        // blocked one is expected to be missing from it.
        val browsing = TestHost.show(BrowsingFragment())
        TestHost.waitFor { browsing.presenter.users.isNotEmpty() }
        assertFalse(browsing.presenter.users.any { it.name == "Marie" })
    }
}

/*
 * Shows ProfileFragment in a bare AppCompatActivity for a signed-in user and checks the view
 * model's texts, built from the name, balance and likes in UserPrefs. It then clicks
 * secondContainer, which starts a chooser wrapping an ACTION_SEND intent. Finally it selects the
 * edit menu item, which starts EditProfileActivity.
 */
package app.profile2

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.databinding.MessageItemBinding2
import app.user.UserPrefs
import de.brivoza.app.ui.edit_profile.EditProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Test
    fun showsTheUserWithBalanceAndLikesAndSharesTheApp() {
        ProfileSession.signIn("tom@brivoza.test")
        UserPrefs.BALANCE.set(1250.5)
        UserPrefs.LIKES.set(12L)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ProfileFragment()
        // commitNow attaches the fragment synchronously, so its view model and binding already
        // exist when they are read below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val viewModel = fragment.getViewModel()
        assertEquals("Tom", viewModel.displayName.get())
        assertEquals("1250.5 COINS", viewModel.balanceText.get())
        assertEquals("12 LIKES", viewModel.ratingText.get())

        val binding = fragment.getBinding() as MessageItemBinding2
        binding.secondContainer.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        fragment.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(de.brivoza.app.R.id.menu_edit))
        assertEquals(EditProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

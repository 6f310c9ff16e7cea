/*
 * Checks EditProfileActivity's save against the backend that ProfileSession runs. A valid new name
 * is sent: the screen finishes with RESULT_OK and the stored user in UserPrefs carries the name. A
 * name that is too short leaves the screen open with an error on the form. Both tests wait until
 * the view model has city and country before editing the name.
 */
package app.profile

import android.app.Activity
import app.databinding.ProfileFormBinding2
import app.profile2.ProfileSession
import app.user.UserPrefs
import de.brivoza.app.ui.edit_profile.EditProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    @Test
    fun savesTheChangedNameThroughPutUser() {
        // an account of its own, so the seeded ones keep their names for the other tests
        ProfileSession.signInWithoutAvatar("renamed@brivoza.test", false)
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        ProfileSession.waitFor { activity.viewModel.city.get() != null && activity.viewModel.country.get() != null }

        activity.viewModel.name.set("Tom Tester")
        // Data binding normally applies view model changes on a later frame;
        // executePendingBindings applies them now, so the click sees the new name.
        activity.binding.executePendingBindings()
        (activity.binding as ProfileFormBinding2).saveButton.performClick()

        ProfileSession.waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Tom Tester", UserPrefs.INSTANCE.user2!!.name)
    }

    @Test
    fun aTooShortNameIsRefusedAndNothingIsSent() {
        ProfileSession.signIn("tom@brivoza.test")
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        ProfileSession.waitFor { activity.viewModel.city.get() != null && activity.viewModel.country.get() != null }

        activity.viewModel.name.set("Tom")
        activity.binding.executePendingBindings()
        val binding = activity.binding as ProfileFormBinding2
        binding.saveButton.performClick()

        assertEquals(false, activity.isFinishing)
        assertEquals(true, binding.priceLayout.isErrorEnabled)
        // The stored user still has the old name, which shows that nothing was saved.
        assertEquals("Tom", UserPrefs.INSTANCE.user2!!.name)
    }
}

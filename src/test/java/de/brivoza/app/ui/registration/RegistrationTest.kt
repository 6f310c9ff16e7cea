/*
 * Runs registration end to end against the backend that AuthHost.backend() provides. The activity
 * is built with a mode extra and its RegistrationFragment is found by tag. The test fills the form
 * binding and presses register. Country and city come from picker activities whose answers are fed
 * back through the activity's shadow. Email mode is confirmed by logging in with the new
 * credentials at the backend; social mode by MainActivity starting and a Firebase id being stored.
 * Replies arrive asynchronously, so the tests wait through AuthHost instead of asserting at once.
 */
package de.brivoza.app.ui.registration

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import app.api.ApiProvider
import app.databinding.RegisterFormBinding
import app.registration.DateSelectedHandler
import app.registration.ui.RegistrationFragment
import app.user.UserPrefs
import de.brivoza.app.R
import de.brivoza.app.model.api.login.PutAuthRequest
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.ui.city_selection.CitySelectionActivity
import de.brivoza.app.ui.country_selection.CountrySelectionActivity
import de.brivoza.app.ui.login.AuthHost
import de.brivoza.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    /**
     * The backend is prepared before the activity is built; the fragment is looked up under the
     * tag the activity adds it with.
     */
    private fun open(extras: Intent): Pair<RegistrationActivity, RegistrationFragment> {
        AuthHost.backend()
        val activity = Robolectric.buildActivity(RegistrationActivity::class.java, extras).setup().get()
        return activity to activity.supportFragmentManager.findFragmentByTag("RegistrationFragment") as RegistrationFragment
    }

    /** Picks Germany and Berlin: the pickers open, and their answers reach the fragment under its request codes (3, 2). */
    private fun pickPlace(activity: RegistrationActivity, fragment: RegistrationFragment, binding: RegisterFormBinding) {
        // The view bound as termsLayout opens the country picker.
        binding.termsLayout.performClick()
        val countryPicker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CountrySelectionActivity::class.java.name, countryPicker.intent.component!!.className)
        // A fragment's request code (3) stays with its FragmentManager, which launches through the
        // activity's result registry under a code of its own: the answer goes back that way.
        shadowOf(activity).receiveResult(countryPicker.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_COUNTRY", Country("1", "Germany", null)))
        // The view bound as countryLayout opens the city picker.
        binding.countryLayout.performClick()
        val cityPicker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CitySelectionActivity::class.java.name, cityPicker.intent.component!!.className)
        // The id "1" from the country result reappears in the city picker's filter, which shows
        // the fragment received the country.
        assertEquals("1", cityPicker.intent.getStringExtra("EXTRA_FILTERED_COUNTRY_ID"))
        shadowOf(activity).receiveResult(cityPicker.intent, Activity.RESULT_OK, Intent().putExtra("EXTRA_CITY", City(cityId = "1", cityName = "Berlin", countryId = "1")))
        // Bindings update lazily, so they are flushed before the city field is read.
        binding.executePendingBindings()
        assertEquals("Berlin", binding.cityInput.text.toString())
    }

    @Test
    fun emailRegistrationCreatesTheAccount() {
        val (activity, fragment) = open(Intent().putExtra("EXTRA_MODE", 0))
        // The fragment's binding is held under a general type, so it is cast to the registration
        // form's binding.
        val binding = fragment.binding as RegisterFormBinding
        binding.emailInput.setText("newcomer@brivoza.test")
        binding.usernameInput.setText("Newcomer")
        binding.passwordInput.setText("secret1")
        binding.passwordRepeatInput.setText("secret1")
        pickPlace(activity, fragment, binding)
        // The birth date comes from the date picker.
        binding.cityLayout.performClick()
        // The newest dialog is the date picker opened by that click.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from zero, so (1990, 2, 5) is 5 March 1990, shown below as
        // 05.03.1990.
        picker.updateDate(1990, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog hands its button's click to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        // The form shows the date as day.month.year, with a two-digit day and month.
        assertEquals("05.03.1990", binding.birthdateInput.text.toString())
        binding.registerButton.performClick()
        val instructions = activity.getString(R.string.registration_instructions)
        // Success shows the instructions in a dialog; waitFor polls until the backend's reply has
        // been handled.
        AuthHost.waitFor { instructions in AuthHost.dialogTexts() }
        // Logging in with the new address and password proves that the backend created the
        // account.
        val login = ApiProvider.api.putAuth(PutAuthRequest("newcomer@brivoza.test", "secret1", "")).execute()
        assertTrue(login.isSuccessful)
    }

    @Test
    fun socialRegistrationOpensTheMainScreen() {
        // Social mode carries the provider and its access token in the extras; the test fills in
        // only the username and the place.
        val (activity, fragment) = open(Intent().putExtra("EXTRA_MODE", 1)
            .putExtra("EXTRA_AUTH_PROVIDER", "google").putExtra("EXTRA_ACCESS_TOKEN", "google-token-of-a-newcomer"))
        val binding = fragment.binding as RegisterFormBinding
        binding.usernameInput.setText("Googler")
        pickPlace(activity, fragment, binding)
        // The date handler is invoked directly with an already formatted date instead of going
        // through the picker dialog.
        DateSelectedHandler(fragment.viewModel).invoke("05.03.1990")
        binding.registerButton.performClick()
        // The pickers' intents were started before; the newest started is the main screen.
        AuthHost.waitFor { shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        // peek only looks at the next started intent; nextStartedActivity consumes it.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The social sign-up also leaves a Firebase id in UserPrefs.
        assertNotNull(UserPrefs.INSTANCE.firebaseId)
    }
}

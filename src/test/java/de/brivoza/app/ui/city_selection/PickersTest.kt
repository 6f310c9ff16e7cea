/*
 * Starts the country and city selection activities with their createIntent factories and waits
 * through AuthHost.waitFor until the asset rows are loaded. pickFirst clicks the first row, and
 * the tests then read the result code and the parcelable that the activity returns. The
 * empty-search test swaps the main thread's uncaught-exception handler to collect crashes, and it
 * restores the old handler whatever happens.
 */
package de.brivoza.app.ui.city_selection

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import de.brivoza.app.R
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.ui.country_selection.CountrySelectionActivity
import de.brivoza.app.ui.login.AuthHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The country and city pickers read the asset database and answer with the row picked.
 */
@RunWith(RobolectricTestRunner::class)
class PickersTest {
    /**
     * Needs both adapter items and laid-out child views, because the click goes to the first child
     * view and not to an adapter position.
     */
    private fun pickFirst(activity: Activity) {
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        AuthHost.waitFor { list.adapter!!.itemCount > 0 && list.childCount > 0 }
        list.getChildAt(0).performClick()
        // Runs whatever the click posted, so the result is set before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun countryPickerAnswersWithTheCountry() {
        val app = RuntimeEnvironment.getApplication()
        // The false argument is the variant without the all-countries row, unlike the filter test
        // below.
        val activity = Robolectric.buildActivity(CountrySelectionActivity::class.java, CountrySelectionActivity.createIntent(app, false)).setup().get()
        pickFirst(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Sorted by name, Austria comes first.
        assertEquals("Austria", shadowOf(activity).resultIntent.getParcelableExtra<Country>("EXTRA_COUNTRY")!!.name)
    }

    @Test
    fun aCountrySearchWithoutHitsLeavesTheFilterPickerOpenAndEmpty() {
        // What would close the app: an exception that reaches the main thread's handler.
        val crashes = mutableListOf<Throwable>()
        // Robolectric runs the test on the main looper's thread, so exceptions posted to that
        // looper end up at this thread's handler.
        val mainThread = Thread.currentThread()
        val handler = mainThread.uncaughtExceptionHandler
        // Each exception is recorded instead of ending the run, so the test can assert that there
        // were none.
        mainThread.setUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val app = RuntimeEnvironment.getApplication()
            // As the filter screen opens it: with the all-countries row.
            val activity = Robolectric.buildActivity(CountrySelectionActivity::class.java, CountrySelectionActivity.createIntent(app, true)).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.recycler)
            AuthHost.waitFor { list.adapter!!.itemCount > 0 }
            // A query with no matches; waiting for the list to be hidden gives the filter time to
            // run.
            activity.findViewById<EditText>(R.id.query).setText("zzzz")
            AuthHost.waitFor { list.visibility == View.GONE }

            // Comparing against an empty list makes a failure print the collected exceptions.
            assertEquals(emptyList<Throwable>(), crashes)
            assertFalse(activity.isFinishing)
            assertEquals(0, list.adapter!!.itemCount)
        } finally {
            // Restored in finally, so later tests on the same thread get the original handler even
            // if an assertion fails.
            mainThread.uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun cityPickerAnswersWithACityOfTheCountry() {
        val app = RuntimeEnvironment.getApplication()
        // Country id 1 is passed in, and the returned city must belong to it.
        val activity = Robolectric.buildActivity(CitySelectionActivity::class.java, CitySelectionActivity.createIntent(app, "1", false)).setup().get()
        pickFirst(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val city = shadowOf(activity).resultIntent.getParcelableExtra<City>("EXTRA_CITY")!!
        assertEquals("1", city.countryId)
    }
}

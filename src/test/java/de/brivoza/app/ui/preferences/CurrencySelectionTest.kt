/*
 * Starts the backend and logs in before each test, and stops the backend after it so the port is
 * free. The test waits for the adapter to list five currencies, checks that the first two are EUR
 * and USD, and then narrows the list with a search text to a single row. Before clicking that row
 * it lays out the RecyclerView by hand. The picked currency must come back as the activity's OK
 * result.
 */
package de.brivoza.app.ui.preferences

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import currency.CurrencyDefaults
import de.brivoza.app.model.firebase.currencies.Currency
import de.brivoza.app.ui.preferences.currency_selection.CurrencySelectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Currency selection: the currencies node is listed (euro and dollar first), cached, filtered by
 * the search field, and the picked currency goes back to the settings.
 */
@RunWith(RobolectricTestRunner::class)
class CurrencySelectionTest {

    @Before
    fun setUp() {
        SettingsHost.backend()
        SettingsHost.logIn("tom@brivoza.test")
    }

    @After
    fun tearDown() {
        BackendServer.stop()
    }

    @Test
    fun aSearchedCurrencyIsPickedAndReturned() {
        val selection = Robolectric.buildActivity(CurrencySelectionActivity::class.java).setup().get()
        val list: RecyclerView = selection.binding.recyclerView
        // The list is filled from the backend asynchronously, so the main looper is pumped until
        // all five rows are present.
        SettingsHost.waitFor { selection.adapter.itemCount == 5 }
        assertEquals(listOf("EUR", "USD"), selection.adapter.items.take(2).map { it.code })
        // The cache the default currency is read from (Robolectric's locale is en_US).
        assertEquals("USD", CurrencyDefaults.default.code)

        selection.binding.editText.setText("franc")
        // Filtering with franc must leave exactly one row.
        SettingsHost.waitFor { selection.adapter.itemCount == 1 }
        // A 1000-pixel exact spec; without measure and layout the RecyclerView creates no view
        // holders, and findViewHolderForAdapterPosition would return null.
        val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(selection).resultCode)
        val picked: Currency = shadowOf(selection).resultIntent.getParcelableExtra("EXTRA_CURRENCY_RESULT")!!
        // The single match for franc must be CHF.
        assertEquals("CHF", picked.code)
    }
}

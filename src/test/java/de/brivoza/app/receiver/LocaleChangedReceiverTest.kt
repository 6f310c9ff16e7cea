package de.brivoza.app.receiver

import android.content.Intent
import app.api.ApiProvider
import app.cities.RealmBatchTransaction
import app.user.UserPrefs
import backend.BackendServer
import de.brivoza.app.model.api.login.PutAuthRequest
import de.brivoza.app.model.firebase.currencies.Currency
import de.brivoza.app.ui.preferences.SettingsHost
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * Locale change: the new language goes to the backend and the prefs, and a user who never chose a
 * currency gets the one of the new locale.
 */
@RunWith(RobolectricTestRunner::class)
class LocaleChangedReceiverTest {

    @Before
    fun setUp() {
        SettingsHost.backend()
        // The currency cache as the currency selection leaves it.
        val now = System.currentTimeMillis() / 1000
        Realm.getDefaultInstance().executeTransaction(RealmBatchTransaction(listOf(
            Currency("EUR", "Euro", 1.0, now, "\u20ac", 0), Currency("USD", "US Dollar", 1.08, now, "$", 1)), 1))
    }

    @After
    fun tearDown() {
        BackendServer.stop()
        Locale.setDefault(Locale.US)
    }

    /** The device changed to German (Germany), as the qualifiers of the tests say. */
    private fun localeChanged() {
        Locale.setDefault(Locale.GERMANY)
        LocaleChangedReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent(Intent.ACTION_LOCALE_CHANGED))
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun theNewLanguageIsSentAndTheLocalCurrencyTaken() {
        SettingsHost.logIn("tom@brivoza.test")

        localeChanged()

        assertEquals("de", UserPrefs.LOCALE.getValue(UserPrefs.INSTANCE, UserPrefs.`$$delegatedProperties`[15]))
        assertEquals("EUR", UserPrefs.CURRENCY.get().code)
        SettingsHost.waitFor {
            // A log in without a locale leaves the stored one as it is.
            ApiProvider.api.putAuth(PutAuthRequest("tom@brivoza.test", "brivoza1", "", "Android test", "test-device", ""))
                .execute().body()!!.user.locale == "de"
        }
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun aChosenCurrencyStays() {
        SettingsHost.logIn("tom@brivoza.test")
        UserPrefs.CURRENCY_SET.setValue(UserPrefs.INSTANCE, UserPrefs.`$$delegatedProperties`[26], true)
        UserPrefs.CURRENCY.set(Currency("USD", "US Dollar", 1.08, System.currentTimeMillis() / 1000, "$", 1))

        localeChanged()

        assertEquals("USD", UserPrefs.CURRENCY.get().code)
    }

    @Test
    @Config(qualifiers = "de")
    fun aLanguageWithoutCountryGivesTheEuro() {
        SettingsHost.logIn("tom@brivoza.test")
        // The currency an earlier locale (en-US) gave; the user never chose one.
        UserPrefs.CURRENCY.set(Currency("USD", "US Dollar", 1.08, System.currentTimeMillis() / 1000, "$", 1))

        Locale.setDefault(Locale("de"))
        LocaleChangedReceiver().onReceive(RuntimeEnvironment.getApplication(), Intent(Intent.ACTION_LOCALE_CHANGED))

        assertEquals("EUR", UserPrefs.CURRENCY.get().code)
    }
}

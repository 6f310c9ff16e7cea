/*
 * Drives the settings activity under Robolectric and checks each result in the stored UserPrefs,
 * at the backend, or in the intents the activity started. Each test prepares the login state
 * through SettingsHost, then opens a fresh activity with openSettings. It clicks one bound view
 * and answers any dialog. Because results arrive asynchronously, it waits or idles the main looper
 * before asserting. The backend is prepared before every test and BackendServer is stopped after
 * it, so each test starts from its own server.
 */
package de.brivoza.app.ui.preferences

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.api.ApiProvider
import app.settings.RatingDialogListener
import app.user.UserPrefs
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import de.brivoza.app.R
import de.brivoza.app.model.api.login.PutAuthRequest
import de.brivoza.app.model.firebase.currencies.Currency
import de.brivoza.app.receiver.NotificationService
import de.brivoza.app.ui.preferences.currency_selection.CurrencySelectionActivity
import de.brivoza.app.ui.preferences.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The settings screen: log out, account deletion, the notifications switch, the currency, the web
 * pages and rating the app.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        // Paired with BackendServer.stop in tearDown, so each test gets a backend of its own.
        SettingsHost.backend()
    }

    @After
    fun tearDown() {
        BackendServer.stop()
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its bindings exist
     * before the test clicks anything.
     */
    private fun openSettings(): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get()

    @Test
    fun logOutRemovesThePushTokenAndClearsTheSession() {
        SettingsHost.logIn("tom@brivoza.test")
        // The session and a push token are in place before the screen opens, so the test can check
        // that both are removed afterwards.
        SettingsHost.setPushToken("settings-logout-token")
        val settings = openSettings()

        // The view bound as nameTextView starts the log-out; it asks first, and confirmDialog
        // answers yes.
        settings.binding.nameTextView.performClick()
        SettingsHost.confirmDialog()
        // Log-out completes asynchronously, so the test polls the flag instead of asserting at
        // once.
        SettingsHost.waitFor { !UserPrefs.INSTANCE.userLoggedIn }

        assertNull(UserPrefs.INSTANCE.accessToken)
        assertNull(UserPrefs.INSTANCE.pushToken)
        // The started intents are searched for the main screen rather than taking the last one,
        // since others may have been started too.
        assertTrue(SettingsHost.startedActivities().any { it.component?.className == "de.brivoza.app.ui.main.MainActivity" })
    }

    @Test
    fun deletingTheAccountRemovesItAtTheBackend() {
        // nanoTime makes the address unique, so each run registers an account that no earlier run
        // has already deleted.
        val email = "settings-delete-${System.nanoTime()}@brivoza.test"
        SettingsHost.registerAndLogIn(email)
        SettingsHost.setPushToken("settings-delete-token")
        val settings = openSettings()

        // The view bound as priceTextView starts account deletion, which first asks a question.
        settings.binding.priceTextView.performClick()
        // The question dialog is kept so the wait below can tell the next dialog apart from it by
        // identity.
        val question = SettingsHost.confirmDialog()
        // Deleted: the app says so, and its OK ends the session.
        SettingsHost.waitFor { ShadowDialog.getLatestDialog() !== question }
        SettingsHost.confirmDialog()

        assertFalse(UserPrefs.INSTANCE.userLoggedIn)
        // Logging in again with the account's password has to fail, which shows the account is
        // gone at the backend and not only logged out locally.
        assertFalse(ApiProvider.api.putAuth(PutAuthRequest(email, "brivoza1", "")).execute().isSuccessful)
    }

    @Test
    fun switchedOffNotificationsDropPushes() {
        SettingsHost.logIn("tom@brivoza.test")
        val settings = openSettings()
        // The messaging service is built directly, so onMessageReceived can be called without
        // Firebase delivering anything.
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        val notifications = shadowOf(RuntimeEnvironment.getApplication()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // A data-only message that is delivered twice, once before and once after the switch is
        // flipped.
        val push = RemoteMessage.Builder("push@brivoza.test")
            .setData(mapOf("title" to "Anna", "body" to "New message")).build()

        service.onMessageReceived(push)
        // Baseline: with notifications on, one push posts exactly one notification.
        assertEquals(1, notifications.allNotifications.size)

        settings.binding.favoriteSwitch.performClick()
        service.onMessageReceived(push)
        // Idling runs any work posted to the main looper before counting, so a late notification
        // would still be counted.
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(UserPrefs.INSTANCE.handleNotifications)
        // Still one: the second push posted nothing.
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun theChosenCurrencyIsKeptAndShown() {
        SettingsHost.logIn("tom@brivoza.test")
        val settings = openSettings()

        // The view bound as containerFrame opens the currency picker for a result.
        settings.binding.containerFrame.performClick()
        val request = shadowOf(settings).nextStartedActivityForResult
        assertEquals(CurrencySelectionActivity::class.java.name, request.intent.component!!.className)
        // receiveResult below finds this started request by its intent and hands its request code
        // back to the activity.
        assertEquals(21, request.requestCode)
        // The Currency is built by position; its timestamp is in seconds, hence the milliseconds
        // divided by 1000.
        val franc = Currency("CHF", "Swiss Franc", 0.95, System.currentTimeMillis() / 1000, "CHF", 2)
        shadowOf(settings).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_CURRENCY_RESULT", franc))
        // Data binding updates views lazily, so this pushes the new currency name into the text
        // view before it is read.
        settings.binding.executePendingBindings()

        assertEquals("CHF", UserPrefs.CURRENCY.get().code)
        // The pick is stored twice: once as the currency itself and once as the flag that a
        // currency was chosen.
        assertTrue(UserPrefs.CURRENCY_SET.getValue(UserPrefs.INSTANCE, UserPrefs.`$$delegatedProperties`[26]))
        assertEquals("Swiss Franc", settings.binding.currencyNameTextView.text.toString())
    }

    @Test
    fun termsAndHelpOpenTheirPagesFromTheAppsFiles() {
        SettingsHost.logIn("tom@brivoza.test")
        val settings = openSettings()

        settings.binding.volumeTextView.performClick()
        // The terms view is clicked first and the help view second; the list comparison below
        // depends on that order.
        settings.binding.marketTextView.performClick()
        val pages = SettingsHost.startedActivities().filter { it.component?.className == WebViewActivity::class.java.name }

        assertEquals(listOf("file:///android_asset/terms.html", "file:///android_asset/help_male.html"),
            pages.map { it.getStringExtra("EXTRA_URL") })
        // The title travels as a string resource id, not as text.
        assertEquals(R.string.settings_terms, pages[0].getIntExtra("EXTRA_TITLE", 0))
    }

    @Test
    fun aHighRatingOpensTheStoreListing() {
        SettingsHost.logIn("tom@brivoza.test")
        val settings = openSettings()

        settings.binding.changeTextView.performClick()
        // The view bound as changeTextView shows the rating dialog; idling the looper lets it
        // appear.
        shadowOf(Looper.getMainLooper()).idle()
        // The listener is built and invoked directly with the shown dialog and a rating of 5,
        // instead of a tap on the rating bar.
        RatingDialogListener(settings).invoke(ShadowDialog.getLatestDialog(), 5)

        val store = SettingsHost.startedActivities().last()
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store is opened through a market: URI built from the app's own package name.
        assertEquals("market://details?id=" + settings.packageName, store.dataString)
    }
}

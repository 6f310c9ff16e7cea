package de.brivoza.app.ui.preferences

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.Button
import app.api.ApiProvider
import app.api.TokenStore
import app.user.UserPrefs
import backend.BackendServer
import de.brivoza.app.R
import de.brivoza.app.model.api.login.PutAuthRequest
import de.brivoza.app.model.api.user.PostUserRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the settings, push and listener tests share: the backend stand-in, a signed-in account as
 * the log in leaves it, waiting on the main thread, and the app's confirm dialogs.
 */
object SettingsHost {

    fun backend(): BackendServer = BackendServer.start(18080)

    /** Signs in as a seeded or registered account (password brivoza1), in English; returns the user id. */
    fun logIn(email: String): String {
        val response = ApiProvider.api.putAuth(PutAuthRequest(email, "brivoza1", "", "Android test", "test-device", "en"))
            .execute().body()!!
        TokenStore.saveTokens(response.accessToken, response.refreshToken, response.expiresIn)
        UserPrefs.INSTANCE.setUser(response.user)
        UserPrefs.INSTANCE.userLoggedIn = true
        return response.user.id
    }

    /** Registers a new user (not a seed, so a test may delete or block it) and signs in. */
    fun registerAndLogIn(email: String): String {
        val created = ApiProvider.api.postUser(PostUserRequest("Settings Tester", email, "brivoza1", false, "1",
            631152000000L, arrayOf(""))).execute()
        check(created.isSuccessful) { "registration failed: " + created.code() }
        return logIn(email)
    }

    /** The push token the messaging service stored. */
    fun setPushToken(token: String) =
        UserPrefs.PUSH_TOKEN.setValue(UserPrefs.INSTANCE, UserPrefs.`$$delegatedProperties`[17], token)

    /** Runs the main thread until the condition holds; answers arrive from the network threads. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not reached in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Presses the confirm button of the app's dialog shown last; returns that dialog. */
    fun confirmDialog(): Dialog {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.btnAccept).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /** The activities started since the last call, oldest first. */
    fun startedActivities(): List<Intent> =
        // Robolectric hands the newest first; the list keeps the order they were started in.
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList().asReversed()
}

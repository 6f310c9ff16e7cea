package app.profile2

import android.os.Looper
import app.api.ApiProvider
import app.api.TokenStore
import app.user.UserPrefs
import backend.BackendServer
import de.brivoza.app.model.api.login.PutAuthRequest
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the profile and media tests share: a signed-in user of the backend stand-in and waiting on
 * the main thread for answers that arrive from other threads.
 */
object ProfileSession {

    /** Signs in as a seeded or registered account (password brivoza1), as the login screen leaves it. */
    fun signIn(email: String) {
        BackendServer.start(18080)
        val response = ApiProvider.api.putAuth(PutAuthRequest(email, "brivoza1", "")).execute().body()!!
        TokenStore.saveTokens(response.accessToken, response.refreshToken, response.expiresIn)
        UserPrefs.INSTANCE.setUser(response.user)
        // The app's sign-in (app.api.signIn) sets the flag MainActivity reads as logged in.
        UserPrefs.INSTANCE.userLoggedIn = true
    }

    /** Registers a user without an avatar and signs in as that user. */
    fun signInWithoutAvatar(email: String, provider: Boolean) {
        BackendServer.start(18080)
        val connection = URL(BackendServer.get().baseUrl + "user").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write(("{\"name\":\"No Avatar\",\"email\":\"$email\",\"password\":\"brivoza1\"," +
                    "\"isProvider\":$provider,\"cityId\":\"1\",\"birthday\":800000000000}").toByteArray())
        }
        check(connection.responseCode == 200) { "registration failed: " + connection.responseCode }
        signIn(email)
    }

    /** Runs the main thread until the condition holds. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not reached in time" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}

/*
 * Runs the app's request classes under Robolectric against a local BackendServer and checks both
 * the backend's answers and what the app stores afterwards. startBackend runs before each test: it
 * starts the server on the port of api_base_url, sets a device id, and clears user and chat prefs
 * so every test begins logged out. call turns a callback-style request into a returned pair by
 * pumping the main looper until one callback fires. logIn and balance build on call. Tests that
 * stop the server restart it on the same port in a finally block so later tests still reach it.
 */
package app.api

import android.net.Uri
import android.os.Looper
import android.provider.Settings
import app.api.browsed.FilteredUsersRequest
import app.api.user.GetUserAvailableBalanceRequest
import app.coins.Claim
import app.user.UserPrefs
import app.util.ResourceUtils
import backend.BackendServer
import backend.BackendTestSupport
import de.brivoza.app.R
import de.brivoza.app.model.api.filter.GetFilteredUsersResponse
import de.brivoza.app.model.api.login.PutAuthRequest
import de.brivoza.app.model.api.login.PutAuthResponse
import de.brivoza.app.model.api.user.PostUserRequest
import de.brivoza.app.model.api.user.PostUserResponse
import de.brivoza.app.model.api.user.GetUserAvailableBalanceResponse
import de.brivoza.app.model.payment.PostClaimRequest
import de.brivoza.app.prefs.chat.ChatPrefs
import de.brivoza.app.ui.CCApp
import login.requests.PutAuthTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The API layer against the backend stand-in: each call goes through the app's request classes and
 * its answer or error arrives on the main looper.
 */
@RunWith(RobolectricTestRunner::class)
class ApiLayerTest {
    /**
     * Kept so its port can be reused when a test restarts the server.
     */
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        val app = RuntimeEnvironment.getApplication() as CCApp
        // Uses the port of the app's own base URL so the request classes reach this server
        // unchanged.
        server = BackendServer.start(Uri.parse(app.getString(R.string.api_base_url)).port)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // Each test starts logged out.
        UserPrefs.prefs.edit().clear().commit()
        // Chat prefs are cleared as well, so a draft stored by one test cannot leak into the next.
        ChatPrefs.clear()
    }

    /** Runs the call and waits for one of its callbacks; the error, if any, is the second value. */
    private fun <T> call(start: (onSuccess: (T) -> Unit, onError: (ApiException) -> Unit) -> Unit): Pair<T?, ApiException?> {
        // A null pair means no callback has fired yet. The check is on the pair itself because
        // first can legitimately be null for call<Any?>.
        var result: Pair<T?, ApiException?>? = null
        start({ result = Pair(it, null) }, { result = Pair(null, it) })
        val end = System.currentTimeMillis() + 10_000
        // Waits at most ten seconds. Each pass idles the main looper so posted callbacks run, then
        // sleeps 5 ms to let the request's work progress. If neither callback fires, the test
        // fails with "no answer".
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result ?: throw AssertionError("no answer")
    }

    /**
     * Several tests ignore the returned pair and rely only on the session that a successful login
     * stores.
     */
    private fun logIn(email: String, password: String = "brivoza1") = call<PutAuthResponse> { ok, error ->
        PutAuthTask(PutAuthRequest(email, password, "")).run({}, ok, error)
    }

    @Test
    fun logInStoresTheSession() {
        // A wrong password yields error 2001 and leaves no access token stored.
        assertEquals(2001, logIn("tom@brivoza.test", "wrong").second!!.code)
        assertNull(UserPrefs.INSTANCE.accessToken)

        val response = logIn("tom@brivoza.test").first!!
        assertEquals(response.accessToken, UserPrefs.INSTANCE.accessToken)
        assertEquals(response.refreshToken, UserPrefs.INSTANCE.refreshToken)
        assertTrue(UserPrefs.INSTANCE.userLoggedIn)
        assertEquals("seed-tom", UserPrefs.INSTANCE.user2!!.id)
        assertEquals(response.firebaseToken, UserPrefs.FIREBASE_TOKEN.getValue(UserPrefs.INSTANCE, UserPrefs.`$$delegatedProperties`[7]))
    }

    @Test
    fun code2000EndsTheSession() {
        // Seeds state that ending the session has to wipe.
        ChatPrefs.setLastTextMessage("chat-1", "draft")
        UserPrefs.INSTANCE.firebaseId = "seed-tom"
        // No access token is stored, so the backend answers 2000.
        val error = call<GetUserAvailableBalanceResponse> { ok, error -> GetUserAvailableBalanceRequest().run({}, ok, error) }.second!!
        assertEquals(2000, error.code)
        // Code 2000 clears the Firebase id, empties the chat draft and starts MainActivity.
        assertNull(UserPrefs.INSTANCE.firebaseId)
        assertEquals("", ChatPrefs.getLastTextMessage("chat-1"))
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("de.brivoza.app.ui.main.MainActivity", next.component!!.className)
    }

    @Test
    fun claimAboveTheBalanceIsNotEnoughCoins() {
        logIn("marie@brivoza.test")
        val error = call<Any?> { ok, error ->
            Claim(PostClaimRequest.ofPayPal(100, "Marie", "marie@brivoza.test", "DE")).execute({}, ok, error)
        }.second!!
        // A claim of 100 above the balance gives 4014. resolveMessage maps it to the
        // not-enough-coins text instead of the common server error passed as fallback.
        assertEquals(4014, error.code)
        assertEquals(ResourceUtils.getString(R.string.chat_error_not_enough_coins),
            ResourceUtils.getString(error.resolveMessage(R.string.common_error_server)))
    }

    @Test
    fun anUnreachableBackendReachesTheRegistrationsErrorCallback() {
        // The restart in finally reuses server.port, so it happens even when an assertion fails.
        BackendServer.stop()
        try {
            val error = call<PostUserResponse> { ok, error ->
                PostUserApiRequest(PostUserRequest("Nina", "nina@brivoza.test", "brivoza1", false, "1", 800000000000L, arrayOf(""))).run({}, ok, error)
            }.second!!
            // Without a server, the error callback receives code 0.
            assertEquals(0, error.code)
        } finally {
            BackendServer.start(server.port)
        }
    }

    @Test
    fun anUnreachableBackendReachesTheClaimsErrorCallback() {
        BackendServer.stop()
        try {
            val error = call<Any?> { ok, error ->
                Claim(PostClaimRequest.ofPayPal(10, "Marie", "marie@brivoza.test", "DE")).execute({}, ok, error)
            }.second!!
            assertEquals(0, error.code)
        } finally {
            BackendServer.start(server.port)
        }
    }

    @Test
    fun usersComeInPages() {
        logIn("tom@brivoza.test")
        // Top-rated providers (10 likes or more), one a page, the most liked first.
        fun page(from: Int) = call<GetFilteredUsersResponse> { ok, error ->
            FilteredUsersRequest(true, from, 1, null, true, null, null, null, null, null, null).run({}, ok, error)
        }.first!!
        val first = page(0)
        // total counts both matching users while each page holds one, so page(1) returns the
        // second one.
        assertEquals(2, first.total)
        assertEquals(listOf("seed-anna"), first.filteredUsers.map { it.id })
        assertEquals(listOf("seed-olga"), page(1).filteredUsers.map { it.id })
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallSentAgain() {
        // The one-second lifetime applies only to this login. The finally block restores an hour
        // so later logins are unaffected.
        BackendTestSupport.setAccessTokenTtlMillis(1_000)
        val loggedIn = try {
            logIn("olga@brivoza.test").first!!
        } finally {
            BackendTestSupport.setAccessTokenTtlMillis(3_600_000)
        }
        // The app still counts on an hour while the backend let the token expire: its 1012
        // answer renews the token and the call is sent again.
        UserPrefs.INSTANCE.accessTokenExpiresIn = 3_600_000
        // 1,100 ms outlasts the 1,000 ms lifetime, so the stored token is expired on the backend.
        Thread.sleep(1_100)
        balance()
        // A changed token shows the refresh happened. balance() already proved that the resent
        // call succeeded, since its first!! throws on an error.
        assertNotEquals(loggedIn.accessToken, UserPrefs.INSTANCE.accessToken)
    }

    @Test
    fun tokenAboutToExpireIsRefreshedBeforeTheCall() {
        val loggedIn = logIn("olga@brivoza.test").first!!
        // A minute left is under the five the app renews at.
        UserPrefs.INSTANCE.accessTokenExpiresIn = 60_000
        balance()
        assertNotEquals(loggedIn.accessToken, UserPrefs.INSTANCE.accessToken)
        // The refresh resets the stored lifetime to the backend's hour of 3,600,000 ms.
        assertEquals(3_600_000L, UserPrefs.INSTANCE.accessTokenExpiresIn)
    }

    @Test
    fun tokenAboutToExpireWithoutARefreshTokenReachesTheErrorCallback() {
        logIn("olga@brivoza.test")
        UserPrefs.INSTANCE.accessTokenExpiresIn = 60_000
        // Without a refresh token the renewal cannot happen, so the error callback receives 1012
        // instead of a balance.
        UserPrefs.INSTANCE.refreshToken = null
        val error = call<GetUserAvailableBalanceResponse> { ok, error -> GetUserAvailableBalanceRequest().run({}, ok, error) }.second!!
        assertEquals(1012, error.code)
    }

    /**
     * On an error result, first is null and first!! fails the calling test.
     */
    private fun balance() = call<GetUserAvailableBalanceResponse> { ok, error ->
        GetUserAvailableBalanceRequest().run({}, ok, error)
    }.first!!
}

package app.sync2

import app.chat2.ChatRepository
import backend.BackendServer
import de.brivoza.app.ui.preferences.SettingsHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account listeners a log in starts (ChatRepository.initSession with RateListeners, the newer
 * layer's UserProfileSettingsListener): an account the operators deactivate gets the blocked screen.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundListenersTest {

    @Before
    fun setUp() {
        SettingsHost.backend()
    }

    @After
    fun tearDown() {
        BackendServer.stop()
    }

    @Test
    fun aDeactivatedAccountGetsTheBlockedScreen() {
        val userId = SettingsHost.registerAndLogIn("listeners-${System.nanoTime()}@brivoza.test")
        // As after the app's log in (app.api.signIn).
        ChatRepository.instance.initSession()

        BackendServer.get().setUserActive(userId, false)
        val started = mutableListOf<String>()
        SettingsHost.waitFor {
            started += SettingsHost.startedActivities().mapNotNull { it.component?.className }
            started.isNotEmpty()
        }

        assertEquals(listOf("de.brivoza.app.ui.blocked.BlockedActivity"), started)
    }
}

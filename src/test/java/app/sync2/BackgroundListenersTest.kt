package app.sync2

import app.user.UserPrefs
import backend.BackendServer
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.preferences.SettingsHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account listeners (RateListeners, which ChatRepository.initSession attaches) that the app's
 * start runs for a user still logged in: the balance arrives, and an account the operators
 * deactivate gets the blocked screen.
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
        UserPrefs.BALANCE.set(-1.0)
        // The app starts again with the user logged in.
        (RuntimeEnvironment.getApplication() as CCApp).onCreate()
        SettingsHost.waitFor { UserPrefs.BALANCE.get() >= 0.0 }

        BackendServer.get().setUserActive(userId, false)
        val started = mutableListOf<String>()
        SettingsHost.waitFor {
            started += SettingsHost.startedActivities().mapNotNull { it.component?.className }
            started.isNotEmpty()
        }

        assertEquals(listOf("de.brivoza.app.ui.blocked.BlockedActivity"), started)
    }
}

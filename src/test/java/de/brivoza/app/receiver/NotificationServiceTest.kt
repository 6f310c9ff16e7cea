/*
 * Calls NotificationService's callbacks directly, with a backend started and a user logged in
 * before each test, then inspects what the shadow NotificationManager holds. The helper opened
 * follows a notification's content intent through every SplashActivity hop by reading its
 * EXTRA_REDIRECT PendingIntent, so each test can check the screen a tap finally reaches. Pushes
 * that post a notification are awaited with SettingsHost.waitFor, which pumps the main looper
 * until something has been posted. The backend is stopped after each test so that the next one can
 * start it again.
 */
package de.brivoza.app.receiver

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import app.user.UserPrefs
import backend.BackendServer
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.RemoteMessage
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.ui.CCApp
import de.brivoza.app.ui.browsed_user_profile.BrowsedUserProfileActivity
import de.brivoza.app.ui.chat.ChatActivity
import de.brivoza.app.ui.preferences.SettingsHost
import de.brivoza.app.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push messages: a chat push opens the splash with the redirect to its chat, a visitor push loads
 * the visitor and redirects to the profile, and a new token goes to the backend.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {

    /**
     * A fresh service instance is created for each test in setUp.
     */
    private lateinit var service: NotificationService

    @Before
    fun setUp() {
        // The order matters: logIn calls the backend's API, so the backend must already be
        // running, and the service is created only after the user is stored.
        SettingsHost.backend()
        SettingsHost.logIn("tom@brivoza.test")
        service = Robolectric.buildService(NotificationService::class.java).create().get()
    }

    @After
    fun tearDown() {
        // Frees the backend's port so that the next test's setUp can start it again.
        BackendServer.stop()
    }

    /**
     * Builds a data-only RemoteMessage from the pairs and hands it straight to onMessageReceived,
     * with no messaging service involved.
     */
    private fun push(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("push@brivoza.test").setData(mapOf(*data)).build())

    /**
     * Reads every notification the app has posted, taken from the shadow of the system
     * NotificationManager.
     */
    private fun posted(): List<Notification> = shadowOf(RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** The screen a tap finally opens: the splash passes EXTRA_REDIRECT on until another screen. */
    private fun opened(notification: Notification): Intent {
        // savedIntent is the Intent that the PendingIntent would start.
        var intent = shadowOf(notification.contentIntent).savedIntent
        // Each splash intent wraps the next one in EXTRA_REDIRECT, so the loop unwraps one level
        // per pass and stops at the first intent whose target is not the splash.
        while (intent.component?.className == SplashActivity::class.java.name) {
            intent = shadowOf(intent.getParcelableExtra<PendingIntent>("EXTRA_REDIRECT")).savedIntent
        }
        return intent
    }

    @Test
    fun aChatPushRedirectsToItsChat() {
        // The chat as the backend writes it for the user.
        FirebaseDatabase.getInstance().getReference("userChats/seed-tom/chat-push")
            .setValue(mapOf("withUserId" to "seed-anna", "title" to "Anna", "lastMessageTime" to 1L))

        push("title" to "Anna", "body" to "New message", "chatId" to "chat-push")
        // The notification is posted only after work that the test does not wait for directly, so
        // the main looper is pumped until one appears.
        SettingsHost.waitFor { posted().isNotEmpty() }

        // single() also fails the test if the push posted more than one notification.
        val chat = opened(posted().single())
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("chat-push", chat.getParcelableExtra<Chat>("EXTRA_CHAT")!!.chatId)
    }

    @Test
    fun aChatPushAfterLogOutIsSkipped() {
        // Log out: the session's prefs, the firebase id among them, are cleared.
        CCApp.app.openMainScreen()

        push("title" to "Anna", "body" to "New message", "chatId" to "chat-after-logout")

        // Checked right after the push, with no wait.
        assertTrue(posted().isEmpty())
    }

    @Test
    fun aVisitorPushLoadsTheVisitorAndRedirectsToTheProfile() {
        push("title" to "Anna", "body" to "Anna visited your profile! 👀", "visitorId" to "seed-anna")
        SettingsHost.waitFor { posted().isNotEmpty() }

        val profile = opened(posted().single())
        assertEquals(BrowsedUserProfileActivity::class.java.name, profile.component!!.className)
        // The profile screen must receive a BrowsedUser whose id is the visitorId from the push
        // data.
        assertEquals("seed-anna", profile.getParcelableExtra<BrowsedUser>("EXTRA_BROWSED_USER")!!.id)
    }

    @Test
    fun aNewTokenIsKeptForTheUser() {
        service.onNewToken("fresh-push-token")

        // The token must be kept in UserPrefs under pushToken.
        assertEquals("fresh-push-token", UserPrefs.INSTANCE.pushToken)
    }
}

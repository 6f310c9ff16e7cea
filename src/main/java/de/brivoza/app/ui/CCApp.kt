package de.brivoza.app.ui

import android.app.Application
import android.content.Context
import android.content.Intent

import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp

import app.chat2.ChatRepository
import app.user.UserPrefs
import de.brivoza.app.R
import de.brivoza.app.firebase.REF_CONNECTED
import de.brivoza.app.prefs.UpdPrefs
import de.brivoza.app.prefs.chat.ChatPrefs
import de.brivoza.app.ui.blocked.BlockedActivity
import de.brivoza.app.ui.main.MainActivity
import io.realm.Realm

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The Application. Helpers that have no context of their own (resources, prefs) read it here.
 */
open class CCApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        instance = this
        // The project's values are in res/values/settings.xml; an earlier start's app is kept.
        FirebaseApp.initializeApp(this)
        // Data stored by an older version of the app is migrated before any screen reads it.
        UpdPrefs().checkUpdate()
        // AppsFlyer gets the app's dev key (a setting); the app logs events and reads its id, and
        // starts no session of its own.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, this)
        // A user still logged in from an earlier start gets the chat and account listeners
        // (balance, likes, rates, isActive) again; a log in starts them in app.api.signIn.
        if (UserPrefs.INSTANCE.isUserLoggedIn) ChatRepository.instance.initSession()
        // .info/connected drives ChatRepository.connected, which the rating dialog waits for; the
        // same listener leaves first, so a second start keeps one registration.
        ChatRepository.database.getReference(REF_CONNECTED).removeEventListener(ChatRepository.connectionListener)
        ChatRepository.database.getReference(REF_CONNECTED).addValueEventListener(ChatRepository.connectionListener)
    }

    /**
     * Clears the local cache: every Realm object and the session's prefs (user and auth).
     */
    fun clearData() {
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.deleteAll() } }
        ChatPrefs.clear()
        UserPrefs.prefs.edit().clear().apply()
    }

    /**
     * Log out: the session's prefs (user and auth) are cleared as ApiException.logoutSession
     * clears them, and the main screen replaces the app's task.
     */
    fun openMainScreen() {
        ChatPrefs.clear()
        UserPrefs.prefs.edit().clear().apply()
        startActivity(Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * The account is deactivated (API code 4000): the blocked screen replaces the app's task.
     */
    fun openBlockedScreen() {
        startActivity(Intent(this, BlockedActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * Opens the blocked screen, as openBlockedScreen does.
     */
    fun block() = openBlockedScreen()

    companion object {
        @JvmStatic
        lateinit var app: CCApp
            private set

        /**
         * The same instance; Java reads it as a static field.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: CCApp

        /**
         * Always null: they hold no instance; the app itself is app, instance or getInstance().
         */
        @JvmField
        val NO_INSTANCE: CCApp? = null
        @JvmField
        val COMPANION: CCApp? = null
        @JvmField
        val current: CCApp? = null

        /**
         * Set by the splash on its first start, which alone waits before going on.
         */
        @JvmField
        val initialized = AtomicBoolean(false)

        /**
         * True while the chat screen is between onResume and onPause.
         */
        @JvmStatic
        var started = false

        private var resumedActivities = 0

        /**
         * True while one of the app's screens is resumed.
         */
        @JvmStatic
        val isInForeground: Boolean
            get() = resumedActivities > 0

        @JvmStatic
        fun activityResumed() {
            resumedActivities++
        }

        @JvmStatic
        fun activityPaused() {
            if (resumedActivities > 0) resumedActivities--
        }

        @JvmStatic
        fun getInstance(): CCApp = app

        @JvmStatic
        fun current(): CCApp = app

        @JvmStatic
        fun appContext(): Context = app

        @JvmStatic
        fun getAppContext(): Context = app

        /**
         * The AppsFlyer id of this install, sent to the backend on registration and log in.
         */
        @JvmStatic
        fun getAppsFlyerUid(): String? = AppsFlyerLib.getInstance().getAppsFlyerUID(app)
    }
}

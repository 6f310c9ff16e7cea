/*
 * Keeps the Firebase push token in UserPrefs and registers it with the backend and with AppsFlyer
 * uninstall tracking. onTokenRefresh stores a new token and, for a logged-in user, starts
 * refreshToken at attempt 0. refreshToken reads the token back from UserPrefs and reschedules
 * itself from a RegisterTokenRequest callback.
 */
package de.brivoza.app.firebase

import android.os.Handler
import android.os.Looper
import com.appsflyer.AppsFlyerLib
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import de.brivoza.app.api.login.RegisterTokenRequest
import de.brivoza.app.model.api.login.PostTokenRequest
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.CCApp

class FireInstanceService : FirebaseInstanceIdService() {

    override fun onTokenRefresh() {
        super.onTokenRefresh()
        val instance = FirebaseInstanceId.getInstance()
        val pushToken = instance.token

        if (UserPrefs.userLoggedIn && !pushToken.isNullOrEmpty()) {
            // Stored before the call because refreshToken reads UserPrefs.pushToken first.
            UserPrefs.pushToken = pushToken
            refreshToken(0)
        }

        // Runs whether or not the user is logged in, so a null token is stored too.
        UserPrefs.pushToken = pushToken
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, UserPrefs.pushToken);
    }

    companion object {
        // On failure the registration is retried every 30 seconds, at most 10 times.
        fun refreshToken(counter: Int) {
            // Counter values 0 through 10 go ahead; the call with 11 ends the chain.
            if (counter > 10) {
                return
            }

            // Uses the live instance token only when none is stored; if both are null, the empty
            // string makes the check below skip everything.
            val pushToken = UserPrefs.pushToken ?: FirebaseInstanceId.getInstance().token ?: ""
            if (!pushToken.isNullOrEmpty() && UserPrefs.user != null) {
                if (UserPrefs.pushToken.isNullOrEmpty()) {
                    UserPrefs.pushToken = pushToken
                }

                AppsFlyerLib.getInstance().updateServerUninstallToken(CCApp.app.applicationContext, UserPrefs.pushToken);

                RegisterTokenRequest(PostTokenRequest(token = pushToken)).run({ }, { }, {
                    Handler(Looper.getMainLooper()).postDelayed(
                            {
                                refreshToken(counter.inc())
                            }, 30000)
                })
            }
        }
    }
}

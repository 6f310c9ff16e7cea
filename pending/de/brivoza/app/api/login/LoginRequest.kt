/*
 * Logs in through putAuth, but fails at once when the user is a provider with no avatar and no
 * camera. After a successful response it signs into Firebase with the returned custom token. Only
 * once that sign-in succeeds does it save the session, start listeners and currency and locale
 * setup, set the AppsFlyer user id, and call onSuccess.
 */
package de.brivoza.app.api.login

import android.text.TextUtils

import com.appsflyer.AppsFlyerLib

import de.brivoza.app.api.ApiException
import de.brivoza.app.api.ApiRequest
import de.brivoza.app.api.RefreshTokenHelper
import de.brivoza.app.firebase.FirebaseManager
import de.brivoza.app.model.api.login.PutAuthRequest
import de.brivoza.app.model.api.login.PutAuthResponse
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.util.helper.CurrencyHelper
import de.brivoza.app.util.helper.LocaleHelper
import de.brivoza.app.util.isCameraAvailable

import io.reactivex.Scheduler

/**
 * Shared monitor that guards the group of UserPrefs writes made at login, so they happen as one
 * block.
 */
val USER_LOCK = Any()

class LoginRequest(request: PutAuthRequest) : ApiRequest<PutAuthResponse>({ it.putAuth(request) }) {

    override fun run(onStart: () -> Unit,
                     onSuccess: (PutAuthResponse) -> Unit,
                     onError: (ApiException) -> Unit,
                     resultScheduler: Scheduler) {

        // A provider without an avatar needs a camera to take one
        if (UserPrefs.isProvider
                && (UserPrefs.user?.avatar == null || TextUtils.isEmpty(UserPrefs.user?.avatar))
                && !isCameraAvailable()) {
            // Fails with error code 1 right away, so onStart is never called and no auth call is
            // made on this path.
            onError(ApiException().also { it.errorCode = 1 })
        }
        else {
            super.run(onStart,
                    { response ->
                        FirebaseManager.authWithCustomToken(response.firebaseToken,
                                {
                                    synchronized(USER_LOCK) {
                                        // Stores the token, user and logged-in flag together, so
                                        // code that also locks USER_LOCK never sees a
                                        // half-finished login.
                                        RefreshTokenHelper.updateToken(response)
                                        UserPrefs.firebaseToken = response.firebaseToken
                                        UserPrefs.user = response.user
                                        UserPrefs.userLoggedIn = true
                                    }
                                    FirebaseManager.initUserListeners()
                                    CurrencyHelper.initCurrencyOnLogin()
                                    LocaleHelper.requestLocale()
                                    AppsFlyerLib.getInstance().setCustomerUserId(response.user.id)
                                    onSuccess(response)
                                },
                                {
                                    // Long.MIN_VALUE marks a failed Firebase sign-in. On this path
                                    // the auth response is dropped and nothing is stored in
                                    // UserPrefs.
                                    onError(ApiException(errorCode = Long.MIN_VALUE, errorMessage = "Firebase token authorization error"))
                                })
                    }, onError, resultScheduler)
        }
    }
}

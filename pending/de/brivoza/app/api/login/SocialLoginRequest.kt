/*
 * Logs in through a social provider and completes the session only after a Firebase sign-in with
 * the token from the response. run wraps the caller's onSuccess and gives the wrapper to the base
 * request. The API response goes first to Firebase custom-token auth, then into UserPrefs and the
 * start-up helpers, and only then to the caller. A failed Firebase sign-in reaches onError
 * instead.
 */
package de.brivoza.app.api.login

import android.text.TextUtils
import com.appsflyer.AppsFlyerLib
import de.brivoza.app.api.ApiException
import de.brivoza.app.api.ApiRequest
import de.brivoza.app.api.RefreshTokenHelper
import de.brivoza.app.firebase.FirebaseManager
import de.brivoza.app.model.api.login.PutAuthResponse
import de.brivoza.app.model.api.login.PutSocialAuthRequest
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.CCApp
import de.brivoza.app.util.helper.CurrencyHelper
import de.brivoza.app.util.helper.LocaleHelper
import de.brivoza.app.util.isCameraAvailable
import io.reactivex.Scheduler

/**
 * The request body is captured in the lambda and passed unchanged to putAuthSocial.
 */
class SocialLoginRequest(request: PutSocialAuthRequest) : de.brivoza.app.api.ApiRequest<PutAuthResponse>(
    { api -> api.putAuthSocial(
        request
    ) }) {

    override fun run(
        onStart: () -> Unit,
        onSuccess: (PutAuthResponse) -> Unit,
        onError: (ApiException) -> Unit,
        resultScheduler: Scheduler
    ) {
        // A provider without an avatar is reported when no camera is available; the login still proceeds
        if (UserPrefs.isProvider &&
            (UserPrefs.user?.avatar == null || TextUtils.isEmpty(UserPrefs.user?.avatar)) &&
            !isCameraAvailable()) {
            val e = ApiException()
            // onError sees code 1 for this case, apart from the Long.MIN_VALUE code used for a
            // Firebase failure below.
            e.errorCode = 1L
            onError(e)
        }

        val onSuccessWrapper: (PutAuthResponse) -> Unit = { response ->
            FirebaseManager.authWithCustomToken(response.firebaseToken,
                {
                    // Token, Firebase token, user and logged-in flag are written under one lock,
                    // so they change together.
                    synchronized(USER_LOCK) {
                        RefreshTokenHelper.updateToken(response);
                        UserPrefs.firebaseToken = response.firebaseToken;
                        UserPrefs.user = response.user;
                        UserPrefs.userLoggedIn = true;
                    }
                    FirebaseManager.initUserListeners();
                    CurrencyHelper.initCurrencyOnLogin();
                    LocaleHelper.requestLocale();
                    // Sets the AppsFlyer customer id before the registration event below is
                    // tracked.
                    AppsFlyerLib.getInstance().setCustomerUserId(response.user.id)
                    if (response.isNewUser) {
                        val eventValue: MutableMap<String, Any> = HashMap()
                        eventValue["af_registration_method"] = "SOCIAL"

                        // The event name ends with the user id, so each new user gets a distinct
                        // name.
                        AppsFlyerLib.getInstance().trackEvent(CCApp.app.applicationContext, "af_complete_registration_" + response.user.id, eventValue)

                    }
                    onSuccess(response)
                },
                {
                    // The response is not passed on, and no UserPrefs value has been written on
                    // this path.
                    onError(ApiException(Long.MIN_VALUE, "Firebase token authorization error"))
                })
        }
        // Because the wrapper is passed, onSuccess runs only after Firebase sign-in, while onStart
        // and onError go through unchanged.
        super.run(onStart, onSuccessWrapper, onError, resultScheduler)
    }
}

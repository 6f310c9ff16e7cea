package app.api

import app.chat2.ChatRepository
import app.user.UserPrefs
import com.appsflyer.AppsFlyerLib
import de.brivoza.app.model.api.login.PutAuthResponse

/**
 * Ends a log in once the backend accepted it: the custom token signs in to Firebase, and only then
 * are the tokens, the user and the logged-in flag stored and the chat listeners started, before
 * onSuccess gets the response. A failed Firebase sign-in stores nothing.
 */
internal fun signIn(response: PutAuthResponse,
                    onSuccess: (PutAuthResponse) -> Unit,
                    onError: (ApiException) -> Unit) {
    ChatRepository.instance.signInWithToken(response.firebaseToken, {
        TokenStore.saveTokens(response.accessToken, response.refreshToken, response.expiresIn)
        UserPrefs.INSTANCE.setFirebaseToken(response.firebaseToken)
        UserPrefs.INSTANCE.setUser(response.user)
        UserPrefs.INSTANCE.userLoggedIn = true
        ChatRepository.instance.initSession()
        AppsFlyerLib.getInstance().setCustomerUserId(response.user.id)
        onSuccess(response)
    }, {
        // Integer.MIN_VALUE: no server code, the Firebase sign-in failed.
        onError(ApiException(Int.MIN_VALUE, "Firebase token authorization error"))
    })
}

/*
 * Keeps the access-token lifetime check and the refresh flow, both of which read and write the
 * token fields in UserPrefs.INSTANCE. refreshToken posts the stored refresh token. On success,
 * saveTokens records the new pair with the receipt time before the caller's callback runs.
 */
package app.api

import de.brivoza.app.model.api.user.PostRefreshTokenResponse

import app.auth.RefreshTokenRequest
import app.user.UserPrefs
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

internal object TokenStore {
    private val REFRESH_THRESHOLD_MILLIS = TimeUnit.MINUTES.toMillis(5)

    internal fun isRefreshNeeded(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // The sum is the expiry instant. For example, received 1,000,000 plus expiresIn 600,000
        // gives 1,600,000; at a current time of 1,300,000 the remaining 300,000 is within the
        // 5-minute threshold, so a refresh is needed.
        val accessTokenReceived =
            UserPrefs.INSTANCE.accessTokenReceived +
                UserPrefs.INSTANCE.accessTokenExpiresIn
        // A zero sum, as when both fields are zero, reports that no refresh is needed.
        if (accessTokenReceived == 0L) {
            return false
        }
        return accessTokenReceived - currentTimeMillis <= REFRESH_THRESHOLD_MILLIS
    }

    internal fun refreshToken(
            onSuccess: (response: PostRefreshTokenResponse) -> Unit,
            onError: (apiException: ApiException) -> Unit) {
        // With no stored refresh token the token can't be renewed: onError gets 1012, the expired token's code.
        val refreshToken = UserPrefs.INSTANCE.refreshToken ?: return onError(ApiException(1012))
        RefreshTokenRequest(refreshToken)
            .run(
                {},
                { response ->
                    val (accessToken, refreshToken, expiresIn) = response
                    saveTokens(accessToken, refreshToken, expiresIn)
                    onSuccess(response)
                },
                { apiException ->
                    onError(apiException)
                },
                Schedulers.io())
    }

    internal fun saveTokens(accessToken: String,
                            refreshToken: String,
                            expiresIn: Long) {
        val currentTimeMillis = System.currentTimeMillis()
        UserPrefs.INSTANCE.accessTokenReceived = currentTimeMillis
        UserPrefs.INSTANCE.accessToken = accessToken
        UserPrefs.INSTANCE.refreshToken = refreshToken
        UserPrefs.INSTANCE.accessTokenExpiresIn = expiresIn
    }
}

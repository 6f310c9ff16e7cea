/*
 * Keeps the access and refresh tokens in UserPrefs and decides when to renew them. updateToken
 * stamps the receive time and stores the tokens, and expirationTimestamp and isRefreshNeeded read
 * those values back. requestTokenRefresh sends the stored refresh token and saves the returned
 * tokens through updateToken before calling onSuccess.
 */
package de.brivoza.app.api

import de.brivoza.app.api.user.RefreshTokenRequest
import de.brivoza.app.model.api.login.PutAuthResponse
import de.brivoza.app.model.api.user.PostRefreshTokenResponse
import de.brivoza.app.prefs.user.UserPrefs

import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

object RefreshTokenHelper {

    /**
     * Refresh window of 300,000 ms: a token counts as due for renewal from five minutes before its
     * computed expiry.
     */
    private val TOKEN_REFRESH_TIME = TimeUnit.MINUTES.toMillis(5)

    fun updateToken(accessToken: String, refreshToken: String, expiresIn: Long) {
        // The receive time is taken when the tokens are stored, and expirationTimestamp adds
        // expiresIn to it.
        UserPrefs.accessTokenReceived = System.currentTimeMillis()
        UserPrefs.accessToken = accessToken
        UserPrefs.refreshToken = refreshToken
        UserPrefs.accessTokenExpiresIn = expiresIn
    }

    fun updateToken(response: PutAuthResponse) {
        updateToken(response.accessToken, response.refreshToken, response.expiresIn)
    }

    fun isRefreshNeeded(): Boolean {
        val now = System.currentTimeMillis()
        val expiresAt = expirationTimestamp
        // A zero sum counts as no stored expiry and never asks for a refresh. With expiresAt
        // 4,600,000 and now 4,300,000 the gap is exactly 300,000, so a refresh is due, and it
        // stays due once the gap turns negative.
        return expiresAt != 0L && expiresAt - now <= TOKEN_REFRESH_TIME
    }

    fun requestTokenRefresh(
        onSuccess: (response: PostRefreshTokenResponse) -> Unit,
        onError: (e: ApiException) -> Unit
    ) {
        val refreshToken = UserPrefs.refreshToken
        // With no stored refresh token the token can't be renewed: onError gets 1012, the expired token's code.
        if (refreshToken != null) {
            RefreshTokenRequest(refreshToken)
                .run({}, { response ->
                    updateToken(response.accessToken, response.refreshToken, response.expiresIn)
                    onSuccess(response)
                }, { e ->
                    onError(e)
                }, Schedulers.io())
        } else onError(ApiException(1012L))

    }

    val expirationTimestamp: Long
        get() = UserPrefs.accessTokenReceived + UserPrefs.accessTokenExpiresIn

}

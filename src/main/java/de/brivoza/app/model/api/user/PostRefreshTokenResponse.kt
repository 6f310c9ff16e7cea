/*
 * Groups an access token and a refresh token with an expiresIn number.
 */
package de.brivoza.app.model.api.user

data class PostRefreshTokenResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long
)

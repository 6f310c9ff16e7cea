/*
 * Wraps one refresh token string so it can be sent as a request body.
 */
package de.brivoza.app.model.api.user

data class PostRefreshTokenRequest(val refreshToken: String)

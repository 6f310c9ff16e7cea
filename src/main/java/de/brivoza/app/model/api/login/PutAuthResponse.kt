/*
 * Login result holding access, Firebase and refresh tokens, expiry, the User and a new-user flag.
 */
package de.brivoza.app.model.api.login

import de.brivoza.app.model.user.User

data class PutAuthResponse(
        val accessToken: String,
        val firebaseToken: String,
        val refreshToken: String,
        val expiresIn: Long,
        val user: User,
        val isNewUser: Boolean
)

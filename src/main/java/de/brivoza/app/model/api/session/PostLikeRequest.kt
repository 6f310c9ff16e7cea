/*
 * Carries a session identifier plus a boolean like flag as one request body.
 */
package de.brivoza.app.model.api.session

data class PostLikeRequest(val sessionId: String, val like: Boolean)

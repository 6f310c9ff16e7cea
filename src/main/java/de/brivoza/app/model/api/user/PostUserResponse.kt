/*
 * Holds the created user's identifier together with a message string.
 */
package de.brivoza.app.model.api.user

data class PostUserResponse(val userId: String, val message: String)

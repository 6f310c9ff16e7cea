/*
 * Holds the chat identifier returned when a new session is created.
 */
package de.brivoza.app.model.api.session

data class PostCreateNewSessionResponse(val chatId: String)

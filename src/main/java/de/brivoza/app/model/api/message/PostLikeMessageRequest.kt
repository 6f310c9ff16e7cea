/*
 * Request body that carries the id of the message to be liked.
 */
package de.brivoza.app.model.api.message

data class PostLikeMessageRequest(
    val messageId: String
)

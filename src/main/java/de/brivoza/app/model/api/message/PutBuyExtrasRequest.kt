/*
 * Request body that carries the id of the message whose extras are to be bought.
 */
package de.brivoza.app.model.api.message

data class PutBuyExtrasRequest(
    val messageId: String
)

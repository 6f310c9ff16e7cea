/*
 * Data holder with one userId string, sent as a block request.
 */
package de.brivoza.app.model.api.feedback

data class PostBlockRequest(
        val userId: String
)

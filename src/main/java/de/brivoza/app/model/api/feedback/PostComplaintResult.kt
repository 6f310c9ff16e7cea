/*
 * Holds the single requestId string returned for a complaint.
 */
package de.brivoza.app.model.api.feedback

data class PostComplaintResult(
        val requestId: String
)

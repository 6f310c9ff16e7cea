/*
 * Complaint payload pairing a type and a reference id with description text.
 */
package de.brivoza.app.model.api.feedback

data class PostComplainRequest(
        val complaintType: String = "userId",
        val complaintRefId: String,
        val desc: String
)

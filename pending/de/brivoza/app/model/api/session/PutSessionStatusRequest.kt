package de.brivoza.app.model.api.session

import de.brivoza.app.firebase.FirebaseManager

/**
 * Each instance built without messageId gets a fresh FirebaseManager.key() value.
 */
data class PutSessionStatusRequest(
	val messageId: String = FirebaseManager.key(),
	val sessionStatus: Long = 0L,
	val text: String? = null,
	val offer: SessionOffer? = null
)

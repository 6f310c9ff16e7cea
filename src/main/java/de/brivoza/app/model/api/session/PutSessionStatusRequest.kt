/*
 * Body for a session status update, where status defaults to 0 and a new push id is generated
 * whenever messageId is omitted.
 */
package de.brivoza.app.model.api.session

import app.chat2.ChatRepository

data class PutSessionStatusRequest(
	val messageId: String = ChatRepository.instance.generatePushId(),
	val sessionStatus: Long = 0L,
	val text: String? = null,
	val offer: SessionOffer? = null
)

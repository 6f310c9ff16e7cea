/*
 * Body for creating a session, whose fields default to empty values and a freshly generated push
 * id.
 */
package de.brivoza.app.model.api.session

import app.chat2.ChatRepository
import de.brivoza.app.model.common.message.Message

data class PostCreateNewSessionRequest(
	var userId: String = "",
	var messageId: String = ChatRepository.instance.generatePushId(),
	var text: String = "",
	var offer: SessionOffer? = null
) {
	/**
	 * Builds a Message from just the message id, the given chat id and the text, so userId and
	 * offer are dropped.
	 */
	fun toMessage(chatId: String) = Message(messageId, chatId, text = text)
}

/*
 * Holds a gift's user, optional text and amount, with a generated message id by default.
 */
package de.brivoza.app.model.api.feedback

import app.chat2.ChatRepository

data class PostGiftRequest(val userId: String, val messageId: String = ChatRepository.instance.generatePushId(), val text: String?, val amount: Int)

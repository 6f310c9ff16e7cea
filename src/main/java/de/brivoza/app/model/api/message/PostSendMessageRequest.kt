/*
 * Request body for sending a chat message, with optional text and extras.
 */
package de.brivoza.app.model.api.message

import app.chat2.ChatRepository
import de.brivoza.app.model.common.message.MessageExtras

/**
 * Each instance asks the chat repository for a new push id unless one is passed, and uses an empty
 * string if that call returns null.
 */
data class PostSendMessageRequest(
    val chatId: String = "",
    val messageId: String = ChatRepository.instance.generatePushId() ?: "",
    val type: Int = 0,
    val text: String? = null,
    val extras: MessageExtras? = null
)

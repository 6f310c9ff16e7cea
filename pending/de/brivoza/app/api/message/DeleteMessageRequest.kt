/*
 * Deletes one message, identified by both its chat id and its message id.
 */
package de.brivoza.app.api.message

import de.brivoza.app.api.EmptyRequest

class DeleteMessageRequest(chatId: String, messageId: String) : EmptyRequest({ api -> api.deleteMessage(chatId, messageId) })

/*
 * Wraps the deleteChat call for one chat id as an EmptyRequest.
 */
package de.brivoza.app.api.chat

import de.brivoza.app.api.EmptyRequest

class DeleteChatRequest(val chatId: String) : EmptyRequest({ it.deleteChat(chatId) })

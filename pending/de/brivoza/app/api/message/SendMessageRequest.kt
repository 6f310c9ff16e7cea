/*
 * Posts the message through api.sendMessage, typing the result as Any and keeping the request
 * readable as a property.
 */
package de.brivoza.app.api.message

import de.brivoza.app.api.ApiRequest
import de.brivoza.app.model.api.message.PostSendMessageRequest

class SendMessageRequest(val request: PostSendMessageRequest): ApiRequest<Any>({ api -> api.sendMessage(request)})

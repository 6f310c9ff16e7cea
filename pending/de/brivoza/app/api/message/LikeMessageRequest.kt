/*
 * Likes a message, wrapping the bare id in a PostLikeMessageRequest before the API call.
 */
package de.brivoza.app.api.message

import de.brivoza.app.api.EmptyRequest
import de.brivoza.app.model.api.message.PostLikeMessageRequest

class LikeMessageRequest(messageId: String) : EmptyRequest({ api -> api.likeMessage(PostLikeMessageRequest(messageId)) })

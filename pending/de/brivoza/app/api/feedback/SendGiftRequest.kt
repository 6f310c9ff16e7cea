/*
 * Wraps a sendGiftToUser call with the given gift request as an EmptyRequest.
 */
package de.brivoza.app.api.feedback

import de.brivoza.app.api.EmptyRequest
import de.brivoza.app.model.api.feedback.PostGiftRequest

class SendGiftRequest(request: PostGiftRequest) : EmptyRequest({ it.sendGiftToUser(request) })

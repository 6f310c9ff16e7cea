/*
 * Sends a status change for one session id; both parameters have defaults, and the body defaults
 * to null.
 */
package de.brivoza.app.api.session

import de.brivoza.app.api.EmptyRequest
import de.brivoza.app.model.api.session.PutSessionStatusRequest

class ChangeSessionStatusRequest(
    val sessionId: String = "",
    val request: PutSessionStatusRequest? = null
) : EmptyRequest({ it.changeSessionStatus(sessionId, request) })

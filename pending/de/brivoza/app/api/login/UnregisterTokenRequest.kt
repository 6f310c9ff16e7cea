/*
 * Wraps api.unregisterToken for the given token as an EmptyRequest.
 */
package de.brivoza.app.api.login

import de.brivoza.app.api.EmptyRequest

class UnregisterTokenRequest(token: String) : de.brivoza.app.api.EmptyRequest({ api -> api.unregisterToken(token) }) {
}

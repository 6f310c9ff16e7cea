/*
 * Wraps a registerToken call with the given PostTokenRequest as an EmptyRequest.
 */
package de.brivoza.app.api.login

import de.brivoza.app.api.EmptyRequest
import de.brivoza.app.model.api.login.PostTokenRequest

class RegisterTokenRequest(postTokenRequest: PostTokenRequest) : EmptyRequest({ it.registerToken(postTokenRequest) })

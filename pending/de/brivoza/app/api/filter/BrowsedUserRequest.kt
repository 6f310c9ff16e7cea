/*
 * Fetches one BrowsedUser by user id through the getFilteredUser call.
 */
package de.brivoza.app.api.filter

import de.brivoza.app.api.ApiRequest
import de.brivoza.app.model.api.browsed.BrowsedUser

class BrowsedUserRequest(userId: String) : ApiRequest<BrowsedUser>({ it.getFilteredUser(userId) })

/*
 * Fetches users via apiService.getUsers, handing over the optional category, provider flag, from
 * and count arguments unchanged.
 */
package de.brivoza.app.api.browsed

import de.brivoza.app.api.ApiRequest
import de.brivoza.app.model.api.browsed.GetProvidersResponse

class BrowsedUsersRequest(
    val categoryId: String? = null,
    val isProvider: Boolean? = null,
    val from: Int? = null,
    val count: Int? = null
) : ApiRequest<GetProvidersResponse>({ apiService -> apiService.getUsers(categoryId, isProvider, from, count) })

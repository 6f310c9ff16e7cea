/*
 * Fetches users, with an optional category, optional from/count paging and a provider flag that
 * defaults to false.
 */
package de.brivoza.app.api.user

import de.brivoza.app.api.ApiRequest
import de.brivoza.app.model.api.browsed.GetProvidersResponse

class GetUsers(
        val categoryId: String? = null,
        val isProvider: Boolean = false,
        val from: Int? = null,
        val count: Int? = null
) : ApiRequest<GetProvidersResponse>(
    { api -> api.getUsers(categoryId, isProvider, from, count) }
)

/*
 * Builds a filtered-users query as an ApiRequest that returns GetFilteredUsersResponse, with every
 * filter optional and defaulting to null.
 */
package de.brivoza.app.api.filter

import de.brivoza.app.api.ApiRequest
import de.brivoza.app.model.api.filter.GetFilteredUsersResponse

/**
 * The lambda passes the fields to getFilteredUsers by position, so their order must match its
 * parameters; same-typed pairs such as from and count or ageFrom and ageTo would compile even if
 * swapped.
 */
class FilterRequest(val isProvider: Boolean? = null,
                    val from: Int? = null,
                    val count: Int? = null,
                    val categoryId: String? = null,
                    val onlyTopRated: Boolean? = null,
                    val distance: Double? = null,
                    val ageFrom: Int? = null,
                    val ageTo: Int? = null,
                    val countryId: String? = null,
                    val cityId: String? = null,
                    val search: String? = null)
    : ApiRequest<GetFilteredUsersResponse>(
        { it.getFilteredUsers(
                isProvider,
                from,
                count,
                categoryId,
                onlyTopRated,
                distance,
                ageFrom,
                ageTo,
                countryId,
                cityId,
                search) }
)

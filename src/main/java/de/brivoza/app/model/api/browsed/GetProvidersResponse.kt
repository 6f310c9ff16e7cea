/*
 * Response holder of three counters and a BrowsedUser list, defaulting to zero and empty.
 */
package de.brivoza.app.model.api.browsed

data class GetProvidersResponse(val from: Int = 0,
                                val count: Int = 0,
                                val total: Int = 0,
                                val items: ArrayList<BrowsedUser> = ArrayList()
)

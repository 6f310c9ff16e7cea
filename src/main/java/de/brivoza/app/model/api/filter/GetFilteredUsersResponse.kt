/*
 * One page of filtered users: Gson fills filteredUsers from the JSON "items" key, alongside the
 * from, count and total numbers.
 */
package de.brivoza.app.model.api.filter

import de.brivoza.app.model.api.browsed.BrowsedUser

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class GetFilteredUsersResponse(
        val from: Int,
        val count: Int,
        val total: Int,
        @SerializedName("items")
        val filteredUsers : ArrayList<BrowsedUser>
)

/*
 * Wraps the User that Gson reads from the JSON key "user".
 */
package de.brivoza.app.model.api.user

import de.brivoza.app.model.user.User
import com.google.gson.annotations.SerializedName

data class PutUserResult(
    @SerializedName("user") val user: User)

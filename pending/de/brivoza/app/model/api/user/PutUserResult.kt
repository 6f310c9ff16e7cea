package de.brivoza.app.model.api.user

import de.brivoza.app.model.user.User
import pb.b_2

/**
 * Holds the single User carried in the response, read under the key "user".
 */
data class PutUserResult(
    @b_2("user") val user: User)

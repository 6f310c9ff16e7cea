/*
 * Carries optional user profile fields, each defaulting to null, so callers set only those they
 * supply.
 */
package de.brivoza.app.model.api.user

data class PutUserRequest(
    val name: String? = null,
    val avatar: String? = null,
    val cityId: String? = null,
    val birthday: Long? = null,
    val locale: String? = null,
    val desc: String? = null,
)

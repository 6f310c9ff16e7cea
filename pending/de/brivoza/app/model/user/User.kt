package de.brivoza.app.model.user

import pb.JsonName

/**
 * JsonName maps the wire keys isActive, isProvider and desc onto active, provider and about.
 */
data class User(
    val id: String,
    val name: String,
    val email: String?,
    val avatar: String?,
    @field:JsonName("facebookId") val facebookId: String?,
    @field:JsonName("googleId") val googleId: String?,
    val balance: Double,
    val likes: Long,
    @field:JsonName("isActive") val active: Boolean,
    val confirmed: Boolean,
    @field:JsonName("isProvider") val provider: Boolean,
    val cityId: String?,
    val birthday: Long?,
    @field:JsonName("locale") val locale: String?,
    @field:JsonName("desc") val about: String?
)

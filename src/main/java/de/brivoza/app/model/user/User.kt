package de.brivoza.app.model.user

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the wire keys isActive, isProvider and desc onto active, provider and about.
 */
data class User(
    val id: String,
    val name: String,
    val email: String?,
    val avatar: String?,
    @field:SerializedName("facebookId") val facebookId: String?,
    @field:SerializedName("googleId") val googleId: String?,
    val balance: Double,
    val likes: Long,
    @field:SerializedName("isActive") val active: Boolean,
    val confirmed: Boolean,
    @field:SerializedName("isProvider") val provider: Boolean,
    val cityId: String?,
    val birthday: Long?,
    @field:SerializedName("locale") val locale: String?,
    @field:SerializedName("desc") val about: String?
)

/*
 * Gathers the fields for registering a user; locale and platform are filled in when omitted.
 */
package de.brivoza.app.model.api.user

import app.locale.LanguageSettings

data class PostUserRequest(
    val name: String,
    val email: String,
    val password: String,
    val isProvider: Boolean,
    val cityId: String,
    val birthday: Long,
    val appsFlyerUIDs: Array<String?>,
    val locale: String = LanguageSettings.language,
    val platform: String = "ANDROID"
)

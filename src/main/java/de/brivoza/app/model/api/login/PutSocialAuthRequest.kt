/*
 * Request body for social sign-in: provider name, access token and tracking id, plus optional
 * profile fields that stay null unless given.
 */
package de.brivoza.app.model.api.login

import android.os.Build
import app.locale.LanguageSettings
import app.util.ResourceUtils

/**
 * Device name, device id, locale and platform take defaults that are read again each time an
 * instance is built.
 */
data class PutSocialAuthRequest(
    val authProvider: String,
    val accessToken: String,
    val appsFlyerUID: String,
    val name: String? = null,
    val password: String? = null,
    val isProvider: Boolean? = null,
    val cityId: String? = null,
    val birthday: Long? = null,
    val deviceName: String = "Android ${Build.MODEL}",
    val deviceUuid: String = ResourceUtils.deviceUuid(),
    val locale: String = LanguageSettings.language,
    val platform: String = "ANDROID"
)

/*
 * Login payload whose device name, device id and locale default to values read from the running
 * device and app settings.
 */
package de.brivoza.app.model.api.login

import android.os.Build

import app.locale.LanguageSettings

import app.util.ResourceUtils

data class PutAuthRequest(
        val email: String,
        val password: String,
        val appsFlyerUID: String,
        val deviceName: String = "Android ${Build.MODEL}",
        val deviceUuid: String = ResourceUtils.deviceUuid(),
        val locale: String = LanguageSettings.language
)

/*
 * Push token registration payload in which callers need only supply token.
 */
package de.brivoza.app.model.api.login

import app.util.ResourceUtils

data class PostTokenRequest(
        val platform: String = "ANDROID",
        val deviceUuid: String = ResourceUtils.deviceUuid(),
        val token: String
)

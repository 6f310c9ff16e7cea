package de.brivoza.app.receiver

import app.api.ApiException

/**
 * Swallows the ApiException; a failed update is neither retried nor reported.
 */
object ResultCallback: (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
    }
}

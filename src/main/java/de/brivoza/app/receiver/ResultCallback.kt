package de.brivoza.app.receiver

import app.api.ApiException2

/**
 * Swallows the ApiException2; a failed update is neither retried nor reported.
 */
object ResultCallback: (ApiException2) -> Unit {
    override fun invoke(error: ApiException2) {
    }
}

package api

import app.api.ApiException
import app.api.BaseApiRequest

/**
 * Runs the request with its callbacks on the main thread.
 */
fun <RESPONSE> run(request: BaseApiRequest<RESPONSE>,
                   onStart: () -> Unit,
                   onSuccess: (RESPONSE) -> Unit,
                   onError: (ApiException) -> Unit) {
    request.run(onStart, onSuccess, onError)
}

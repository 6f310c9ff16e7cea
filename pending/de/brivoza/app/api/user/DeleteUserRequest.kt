/*
 * Deletes the user through the API. If a token was given, it then unregisters that token before
 * reporting the result.
 */
package de.brivoza.app.api.user

import de.brivoza.app.api.ApiException
import de.brivoza.app.api.EmptyRequest
import de.brivoza.app.api.login.UnregisterTokenRequest

class DeleteUserRequest(val token: String?) : EmptyRequest(
    { api -> api.deleteUser() }
) {

    override fun run(
            onStart: () -> Unit,
            onSuccess: (Any) -> Unit,
            onError: (ApiException) -> Unit
    ) {
        super.run(onStart, {
            // A null or empty token reports success at once. Otherwise the unregister call's
            // outcome decides whether onSuccess or onError is called.
            if (token.isNullOrEmpty()) {
                onSuccess(it)
            } else {
                UnregisterTokenRequest(token ?: "").run(
                        {},
                        { onSuccess(it) },
                        { onError(it) })
            }
        }, onError)
    }
}

package app.account

import app.api.ApiException
import app.api.RefreshingApiCall
import app.session.LogoutRequest

/**
 * Deletes the logged-in account. With a push token, the token is removed too before the caller's
 * onSuccess runs.
 */
class DeleteAccountRequest(val token: String?) : RefreshingApiCall(
    { deleteMe() }
) {
    override fun execute(
            onStart: () -> Unit,
            onSuccess: (Any?) -> Unit,
            onError: (e: ApiException) -> Unit) {
        super.execute(onStart, {
            if (token.isNullOrEmpty()) {
                onSuccess(it)
            } else {
                LogoutRequest(token).execute({}, onSuccess, onError)
            }
        }, onError)
    }
}

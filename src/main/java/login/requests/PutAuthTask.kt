package login.requests

import app.api.ApiException
import app.api.TokenRefreshRequest
import app.api.signIn
import de.brivoza.app.model.api.login.PutAuthRequest
import de.brivoza.app.model.api.login.PutAuthResponse
import io.reactivex.Scheduler

/**
 * Logs in with email and password. The caller's onSuccess runs after the session is stored (see
 * signIn); a wrong password comes back as code 2001.
 */
class PutAuthTask(request: PutAuthRequest) : TokenRefreshRequest<PutAuthResponse>(
    { it.putAuth(request) }
) {
    override fun run(
        onStart: () -> Unit,
        onSuccess: (PutAuthResponse) -> Unit,
        onError: (ApiException) -> Unit,
        resultScheduler: Scheduler) {
        super.run(onStart, { response -> signIn(response, onSuccess, onError) }, onError, resultScheduler)
    }
}

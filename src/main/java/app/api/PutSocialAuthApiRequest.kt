package app.api

import com.appsflyer.AppsFlyerLib
import de.brivoza.app.model.api.login.PutAuthResponse
import de.brivoza.app.model.api.login.PutSocialAuthRequest
import de.brivoza.app.ui.CCApp
import io.reactivex.Scheduler

/**
 * Logs in, or registers, with a Facebook or Google access token. The caller's onSuccess runs after
 * the session is stored (see signIn); a new account is also reported to AppsFlyer.
 */
class PutSocialAuthApiRequest(request: PutSocialAuthRequest) : ApiRequest<PutAuthResponse>(
    { putSocialAuth(request) }
) {
    override fun run(
        onStart: () -> Unit,
        onSuccess: (result: PutAuthResponse) -> Unit,
        onError: (e: ApiException) -> Unit,
        resultScheduler: Scheduler) {
        super.run(onStart, { response ->
            signIn(response, {
                if (response.isNewUser) {
                    val eventValue = HashMap<String, Any>()
                    eventValue["af_registration_method"] = "SOCIAL"
                    AppsFlyerLib.getInstance().logEvent(CCApp.app, "af_complete_registration_" + response.user.id, eventValue)
                }
                onSuccess(it)
            }, onError)
        }, onError, resultScheduler)
    }
}

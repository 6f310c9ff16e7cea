package app.tasks

import app.api.PutSocialAuthApiRequest
import app.login.AuthResponseAction
import app.login.LoginViewModel
import app.login.SessionCloseAction
import app.login.SocialLoginErrorAction
import app.util.ResourceUtils
import de.brivoza.app.R
import de.brivoza.app.model.api.login.PutSocialAuthRequest
import de.brivoza.app.ui.CCApp
import io.reactivex.functions.Consumer

/**
 * Consumes what an Rx stream emits for the captured target; kind selects what it does.
 */
class MultiConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            // 21: the Google access token of the login screen; the social log in runs with it.
            else -> {
                val viewModel = target as LoginViewModel
                val request = PutSocialAuthRequest(ResourceUtils.getString(R.string.common_google).lowercase(),
                    value as String,
                    CCApp.getAppsFlyerUid()!!)
                PutSocialAuthApiRequest(request).run({ SessionCloseAction(viewModel).invoke() },
                    { AuthResponseAction(viewModel).invoke(it) },
                    { SocialLoginErrorAction(viewModel, request).invoke(it) })
            }
        }
    }
}

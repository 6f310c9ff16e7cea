package app.tasks

import app.api.PutSocialAuthApiRequest
import app.login.AuthResponseAction
import app.login.LoginViewModel
import app.login.SocialLoginErrorAction
import app.util.ResourceUtils
import de.brivoza.app.R
import de.brivoza.app.model.api.login.PutSocialAuthRequest
import de.brivoza.app.ui.CCApp
import io.reactivex.functions.Consumer

/**
 * One consumer standing in for several small callbacks; [owner] is the object the callback works
 * on and [kind] selects the variant.
 */
class MultiConsumer(@JvmField val owner: Any, @JvmField val kind: Int) : Consumer<Any?> {
    override fun accept(o: Any?) {
        // 21: the Google access token was fetched; it logs in as a social login with provider
        // "google". Code 1005 on failure continues into registration with the same request.
        val viewModel = owner as LoginViewModel
        val token = o as String
        val request = PutSocialAuthRequest(
            ResourceUtils.getString(R.string.common_google).lowercase(),
            token,
            CCApp.getAppsFlyerUid() ?: ""
        )
        PutSocialAuthApiRequest(request).run(
            { viewModel.loader.show() },
            { AuthResponseAction(viewModel).invoke(it) },
            { SocialLoginErrorAction(viewModel, request).invoke(it) }
        )
    }
}

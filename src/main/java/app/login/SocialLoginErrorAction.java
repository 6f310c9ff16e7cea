/*
 * Error callback for a social login attempt. It chooses between continuing to registration and
 * showing an error dialog, then hides the loader in both cases. The captured request is kept only
 * to pass its provider and token on to SocialAuthRetryAction.
 */
package app.login;

import app.api.ApiException;
import de.brivoza.app.model.api.login.PutSocialAuthRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocialLoginErrorAction extends Lambda implements Function1 {
    public final LoginViewModel viewModel;
    public final PutSocialAuthRequest request;

    public SocialLoginErrorAction(LoginViewModel loginViewModel, PutSocialAuthRequest putSocialAuthRequest) {
        super(1);
        this.viewModel = loginViewModel;
        this.request = putSocialAuthRequest;
    }

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        Intrinsics.checkNotNullParameter(apiException, "e");
        // 1005: continue with registration using the social login
        if (apiException.code == 1005) {
            this.viewModel.withFragmentAndContext(new SocialAuthRetryAction(this.viewModel, this.request));
        } else {
            // Any other code, including 2001, which LoginErrorAction treats separately, gets the
            // generic error dialog.
            this.viewModel.withFragmentAndContext(new LoginErrorDialogAction(apiException));
        }
        // Runs on both branches, after the fragment action has been queued.
        this.viewModel.loader.hide();
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument callback used when social login reports code 1005. It reads the provider and access
 * token from the captured social auth request and queues an OpenRegistrationAction with mode 1 on
 * the view model. The fragment and Context arguments are only null-checked.
 */
package app.login;

import android.content.Context;
import app.login2.LoginFragment;
import de.brivoza.app.model.api.login.PutSocialAuthRequest;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocialAuthRetryAction extends Lambda implements Function2 {
    public final LoginViewModel viewModel;
    public final PutSocialAuthRequest request;

    public SocialAuthRetryAction(LoginViewModel loginViewModel, PutSocialAuthRequest putSocialAuthRequest) {
        super(2);
        this.viewModel = loginViewModel;
        this.request = putSocialAuthRequest;
    }

    @Override
    public Object invoke(Object obj, Object contextObj) {
        LoginFragment loginFragment = (LoginFragment) obj;
        Intrinsics.checkNotNullParameter(loginFragment, "$this$onUI");
        Intrinsics.checkNotNullParameter((Context) contextObj, "<anonymous parameter 0>");
        LoginViewModel loginViewModel = this.viewModel;
        String authProvider = this.request.getAuthProvider();
        String accessToken = this.request.getAccessToken();
        // The view model and both strings are checked before the registration action is built, so
        // a null provider or token fails here rather than inside OpenRegistrationAction.
        Objects.requireNonNull(loginViewModel);
        Intrinsics.checkNotNullParameter(authProvider, "authProvider");
        Intrinsics.checkNotNullParameter(accessToken, "token");
        // withFragment hands the new action to the fragment; this callback touches the
        // LoginFragment only through that null check.
        loginViewModel.withFragment(new OpenRegistrationAction(loginViewModel, 1, authProvider, accessToken));
        return Unit.INSTANCE;
    }
}

/*
 * Error callback for a login attempt that posts a message to the view model's messages and then
 * hides the loader, so the loader is hidden even when the code is unknown.
 */
package app.login;

import app.api.ApiException;
import de.brivoza.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginErrorAction extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public LoginErrorAction(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        Intrinsics.checkNotNullParameter(apiException, "e");
        // Code 2001 maps to the fixed invalid-credentials string; any other code posts what
        // resolveMessage returns, with the default login error as its resource argument.
        this.viewModel.messages.post(apiException.code == 2001 ? R.string.login_error_invalid_credentials : apiException.resolveMessage(R.string.login_error_default));
        this.viewModel.loader.hide();
        return Unit.INSTANCE;
    }
}

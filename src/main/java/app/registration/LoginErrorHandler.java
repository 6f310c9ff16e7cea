/*
 * Login failure callback that shows the message the ApiException resolves, passing the default
 * login error resource, and then sets the view model's loading state.
 */
package app.registration;

import app.api.ApiException;

import de.brivoza.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginErrorHandler extends Lambda implements Function1 {
    public final RegistrationViewModel owner;

    public LoginErrorHandler(RegistrationViewModel viewModel) {
        super(1);
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        Intrinsics.checkNotNullParameter(apiException, "e");
        this.owner.handler.showError(apiException.resolveMessage(R.string.login_error_default));
        // Loading state 1 is set on every failure, after the error is shown; RetryAction sets 3
        // instead.
        this.owner.loadingState.setState(1);
        return Unit.INSTANCE;
    }
}

/*
 * Handles a failed reset request. It casts the argument to ApiException and rejects null. It shows
 * the message the exception resolves from the reset-error string resource, then sets the view
 * model's state to 1.
 */
package app.ui.resetpassword;

import app.api.ApiException;

import de.brivoza.app.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ResetPasswordErrorHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordErrorHandler(ResetPasswordViewModel resetPasswordViewModel) {
        super(1);
        this.viewModel = resetPasswordViewModel;
    }

    @Override
    public Object invoke(Object o) {
        ApiException apiException2 = (ApiException) o;
        Intrinsics.checkNotNullParameter(apiException2, "e");
        this.viewModel.messages.show(apiException2.resolveMessage(R.string.login_error_reset));
        this.viewModel.state.set(1);
        return kotlin.Unit.INSTANCE;
    }
}

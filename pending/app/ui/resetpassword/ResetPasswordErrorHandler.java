package app.ui.resetpassword;

import app.api.ApiException2;

import de.brivoza.app.R;

import u.b_2;

import kotlin.jvm.functions.l_2;

/**
 * Failure path: posts the exception's message and returns state to 1, the same value the success
 * dialog sets.
 */
public final class ResetPasswordErrorHandler extends yh.g_2 implements l_2 {
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordErrorHandler(ResetPasswordViewModel resetPasswordViewModel) {
        super(1);
        this.viewModel = resetPasswordViewModel;
    }

    @Override
    public Object invoke(Object o) {
        ApiException2 apiException2 = (ApiException2) o;
        b_2.o(apiException2, "e");
        this.viewModel.messages.c(apiException2.getMessage(R.string.login_error_reset));
        this.viewModel.state.set(1);
        return mh.g_2.a;
    }
}

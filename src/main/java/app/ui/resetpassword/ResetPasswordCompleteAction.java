/*
 * Zero-argument action that sets the reset view model's state to 3. It then hands the
 * hide-keyboard action to the view model's withContext.
 */
package app.ui.resetpassword;

import kotlin.jvm.functions.Function0;

public final class ResetPasswordCompleteAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordCompleteAction(ResetPasswordViewModel resetPasswordViewModel) {
        super(0);
        this.viewModel = resetPasswordViewModel;
    }

    @Override
    public Object invoke() {
        this.viewModel.state.set(3);
        this.viewModel.withContext(ResetPasswordHideKeyboard.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}

package app.ui.resetpassword;

import kotlin.jvm.functions.a_2;

/**
 * Sets state to 3, then asks the view model to hide the activity's keyboard.
 */
public final class ResetPasswordCompleteAction extends yh.g_2 implements a_2 {
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordCompleteAction(ResetPasswordViewModel resetPasswordViewModel) {
        super(0);
        this.viewModel = resetPasswordViewModel;
    }

    @Override
    public Object c() {
        this.viewModel.state.set(3);
        this.viewModel.withContext(ResetPasswordHideKeyboard.INSTANCE);
        return mh.g_2.a;
    }
}

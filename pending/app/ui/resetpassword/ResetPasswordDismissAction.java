package app.ui.resetpassword;

import kotlin.jvm.functions.l_2;

/**
 * Closes the reset screen whatever the Boolean says.
 */
public final class ResetPasswordDismissAction extends yh.g_2 implements l_2 {
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordDismissAction(ResetPasswordViewModel resetPasswordViewModel) {
        super(1);
        this.viewModel = resetPasswordViewModel;
    }

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        this.viewModel.withContext(ResetPasswordFinishAction.INSTANCE);
        return mh.g_2.a;
    }
}

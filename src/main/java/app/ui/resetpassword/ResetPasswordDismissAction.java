/*
 * Callback given to the success dialog. It unboxes its argument as a Boolean, which throws for
 * another type, and ignores the value. It then passes the finish action to the view model's
 * withContext.
 */
package app.ui.resetpassword;

import kotlin.jvm.functions.Function1;

public final class ResetPasswordDismissAction extends kotlin.jvm.internal.Lambda implements Function1 {
    public final ResetPasswordViewModel viewModel;

    public ResetPasswordDismissAction(ResetPasswordViewModel resetPasswordViewModel) {
        super(1);
        this.viewModel = resetPasswordViewModel;
    }

    @Override
    public Object invoke(Object o) {
        ((Boolean) o).booleanValue();
        this.viewModel.withContext(ResetPasswordFinishAction.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}

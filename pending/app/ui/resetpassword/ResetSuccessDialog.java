package app.ui.resetpassword;

import android.content.Context;

import app.dialogs.AlertDialogs;

import de.brivoza.app.R;

import u.b_2;

import kotlin.jvm.functions.l_2;

/**
 * Success path: shows the confirmation dialog and sets state back to 1.
 */
public final class ResetSuccessDialog extends yh.g_2 implements l_2 {
    public final Context context;
    public final ResetPasswordViewModel viewModel;

    public ResetSuccessDialog(Context context, ResetPasswordViewModel resetPasswordViewModel) {
        super(1);
        this.context = context;
        this.viewModel = resetPasswordViewModel;
    }

    @Override
    public Object invoke(Object o) {
        // The argument carries no data used here.
        b_2.o(o, "<anonymous parameter 0>");
        // The callback passed here finishes the activity when invoked.
        AlertDialogs.companion.show(this.context, R.string.login_reset_successful, R.string.login_reset_email_info, R.string.common_ok, R.string.common_cancel, new ResetPasswordDismissAction(this.viewModel), 1);
        this.viewModel.state.set(1);
        return mh.g_2.a;
    }
}

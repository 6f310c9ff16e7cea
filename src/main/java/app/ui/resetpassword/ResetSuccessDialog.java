/*
 * Runs after a successful reset. It rejects a null argument but otherwise ignores it. It shows an
 * alert built from the reset-successful and email-info strings with OK and Cancel labels, and
 * passes a dismiss action that finishes the activity.
 */
package app.ui.resetpassword;

import android.content.Context;

import app.dialogs.AlertDialogs;

import de.brivoza.app.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ResetSuccessDialog extends kotlin.jvm.internal.Lambda implements Function1 {
    public final Context context;
    public final ResetPasswordViewModel viewModel;

    public ResetSuccessDialog(Context context, ResetPasswordViewModel resetPasswordViewModel) {
        super(1);
        this.context = context;
        this.viewModel = resetPasswordViewModel;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter(o, "<anonymous parameter 0>");
        AlertDialogs.companion.show(this.context, R.string.login_reset_successful, R.string.login_reset_email_info, R.string.common_ok, R.string.common_cancel, new ResetPasswordDismissAction(this.viewModel), 1);
        // State is set as soon as the show call returns, not when the dialog closes.
        this.viewModel.state.set(1);
        return kotlin.Unit.INSTANCE;
    }
}

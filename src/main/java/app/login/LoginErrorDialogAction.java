/*
 * Two-argument callback that shows an alert dialog on the given Context. The dialog has the login
 * error title, the message resolved from the captured exception with the default login error, OK
 * and Cancel labels, and IgnoreBooleanAction as its result handler.
 */
package app.login;

import android.content.Context;
import app.api.ApiException;
import app.dialogs.AlertDialogs;
import app.login2.LoginFragment;
import de.brivoza.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginErrorDialogAction extends Lambda implements Function2 {
    /**
     * Captured at construction; SocialLoginErrorAction creates one for each error whose code is
     * not 1005.
     */
    public final ApiException error;

    public LoginErrorDialogAction(ApiException apiException2) {
        super(2);
        this.error = apiException2;
    }

    @Override
    public Object invoke(Object obj, Object contextObj) {
        LoginFragment loginFragment = (LoginFragment) obj;
        Context context = (Context) contextObj;
        Intrinsics.checkNotNullParameter(loginFragment, "$this$onUI");
        Intrinsics.checkNotNullParameter(context, "context");
        // The LoginFragment is only null-checked; the dialog is built from the Context alone.
        AlertDialogs.companion.show(context, R.string.login_error_dialog_title, this.error.resolveMessage(R.string.login_error_default), R.string.common_ok, R.string.common_cancel, IgnoreBooleanAction.INSTANCE, 1);
        return Unit.INSTANCE;
    }
}

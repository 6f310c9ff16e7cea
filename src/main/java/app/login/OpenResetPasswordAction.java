/*
 * Shared callback that starts ResetPasswordActivity from the LoginFragment. Unlike
 * OpenMainActivityAction, it does not finish the login screen, so the user can return to it.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import app.login2.LoginFragment;
import de.brivoza.app.ui.reset_password.ResetPasswordActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenResetPasswordAction extends Lambda implements Function1 {
    public static final OpenResetPasswordAction INSTANCE = new OpenResetPasswordAction();

    public OpenResetPasswordAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        LoginFragment loginFragment = (LoginFragment) obj;
        Intrinsics.checkNotNullParameter(loginFragment, "$this$onUI");
        Context context = loginFragment.getContext();
        // When the fragment has no context, for example after detaching, the callback does
        // nothing.
        if (context != null) {
            loginFragment.startActivity(new Intent(context, ResetPasswordActivity.class));
        }
        return Unit.INSTANCE;
    }
}

/*
 * Shared, stateless action that hides the soft keyboard for the ResetPasswordActivity it receives,
 * through ResourceUtils. A null or wrongly typed argument fails before the keyboard call.
 */
package app.ui.resetpassword;

import app.util.ResourceUtils;

import de.brivoza.app.ui.reset_password.ResetPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ResetPasswordHideKeyboard extends kotlin.jvm.internal.Lambda implements Function1 {

    public static final ResetPasswordHideKeyboard INSTANCE = new ResetPasswordHideKeyboard();

    public ResetPasswordHideKeyboard() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) o;
        Intrinsics.checkNotNullParameter(resetPasswordActivity, "$this$onUI");
        ResourceUtils.hideKeyboard(resetPasswordActivity);
        return kotlin.Unit.INSTANCE;
    }
}

package app.ui.resetpassword;

import app.util.ResourceUtils;

import de.brivoza.app.ui.reset_password.ResetPasswordActivity;

import u.b_2;

import kotlin.jvm.functions.l_2;

/**
 * Stateless, so the single shared INSTANCE serves every call.
 */
public final class ResetPasswordHideKeyboard extends yh.g_2 implements l_2 {

    public static final ResetPasswordHideKeyboard INSTANCE = new ResetPasswordHideKeyboard();

    public ResetPasswordHideKeyboard() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Any argument other than a ResetPasswordActivity throws ClassCastException here.
        ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) o;
        b_2.o(resetPasswordActivity, "$this$onUI");
        ResourceUtils.hideKeyboard(resetPasswordActivity);
        return mh.g_2.a;
    }
}

package app.ui.resetpassword;

import android.app.Activity;

import de.brivoza.app.ui.reset_password.ResetPasswordActivity;

import u.b_2;

import kotlin.jvm.functions.l_2;

/**
 * Stateless and shared through INSTANCE; closes the activity it is handed.
 */
public final class ResetPasswordFinishAction extends yh.g_2 implements l_2 {

    public static final ResetPasswordFinishAction INSTANCE = new ResetPasswordFinishAction();

    public ResetPasswordFinishAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast comes first, so any Activity other than ResetPasswordActivity fails here.
        Activity activity = (ResetPasswordActivity) o;
        b_2.o(activity, "$this$onUI");
        activity.finish();
        return mh.g_2.a;
    }
}

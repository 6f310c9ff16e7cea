/*
 * Shared, stateless action that finishes the ResetPasswordActivity it receives. The cast throws
 * for another type, and the not-null check throws for null, before finish is reached.
 */
package app.ui.resetpassword;

import android.app.Activity;

import de.brivoza.app.ui.reset_password.ResetPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ResetPasswordFinishAction extends kotlin.jvm.internal.Lambda implements Function1 {

    public static final ResetPasswordFinishAction INSTANCE = new ResetPasswordFinishAction();

    public ResetPasswordFinishAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        Activity activity = (ResetPasswordActivity) o;
        Intrinsics.checkNotNullParameter(activity, "$this$onUI");
        activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}

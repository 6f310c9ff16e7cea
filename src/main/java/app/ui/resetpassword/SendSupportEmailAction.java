/*
 * From the reset screen, opens a chooser for a send intent addressed to the support email string,
 * titled with the open-email-app text, so the user can pick an app to write to support.
 */
package app.ui.resetpassword;

import android.content.Intent;

import app.util.ResourceUtils;

import de.brivoza.app.R;
import de.brivoza.app.ui.reset_password.ResetPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class SendSupportEmailAction extends kotlin.jvm.internal.Lambda implements Function1 {

    public static final SendSupportEmailAction INSTANCE = new SendSupportEmailAction();

    public SendSupportEmailAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ResetPasswordActivity resetPasswordActivity = (ResetPasswordActivity) o;
        Intrinsics.checkNotNullParameter(resetPasswordActivity, "$this$onUI");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("plain/text");
        // The email extra takes an array of recipient addresses, here a single one.
        intent.putExtra("android.intent.extra.EMAIL", new String[]{ResourceUtils.getString(R.string.blocked_support_email)});
        // Started for a result with request code 12, so the activity's onActivityResult receives
        // that code when the chooser returns.
        resetPasswordActivity.startActivityForResult(Intent.createChooser(intent, resetPasswordActivity.getResources().getString(R.string.registration_open_email_app)), 12);
        return kotlin.Unit.INSTANCE;
    }
}

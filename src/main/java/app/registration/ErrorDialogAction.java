/*
 * Action that carries an error message and, when run against the RegistrationFragment, shows that
 * message in an alert dialog with the registration dialog title and an OK button.
 */
package app.registration;

import android.content.Context;

import de.brivoza.app.R;

import app.dialogs.AlertDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.registration.ui.IgnoreBooleanResult;
import app.registration.ui.RegistrationFragment;

public final class ErrorDialogAction extends Lambda implements Function1 {
    public final String message;

    public ErrorDialogAction(String string) {
        super(1);
        this.message = string;
    }

    @Override
    public final Object invoke(Object obj) {
        RegistrationFragment registrationFragment = (RegistrationFragment) obj;
        Intrinsics.checkNotNullParameter(registrationFragment, "$this$onUI");
        String string = this.message;
        // The message is checked for null only here, when the dialog is about to be shown, not
        // when the action is created.
        Intrinsics.checkNotNullParameter(string, "error");
        AlertDialogs.Companion companion = AlertDialogs.companion;
        Context context = registrationFragment.getContext();
        // A fragment that is not attached has no context; no dialog is built then, and the message
        // is dropped without notice.
        if (context != null) {
            companion.buildDialog(context, R.string.registration_dialog_title, string, R.string.common_ok, R.string.common_empty, IgnoreBooleanResult.INSTANCE, 1);
        }
        return Unit.INSTANCE;
    }
}

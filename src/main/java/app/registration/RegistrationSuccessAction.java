/*
 * Stateless shared two-argument action that shows a success dialog with the registration
 * instructions and an OK button. Its callback is a FinishOnTrue bound to the fragment, so the
 * dialog's result goes to that object.
 */
package app.registration;

import android.content.Context;

import de.brivoza.app.R;

import app.dialogs.AlertDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.registration.ui.FinishOnTrue;
import app.registration.ui.RegistrationFragment;

public final class RegistrationSuccessAction extends Lambda implements Function2 {
    public static final RegistrationSuccessAction INSTANCE;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RegistrationFragment registrationFragment = (RegistrationFragment) obj;
        Context context = (Context) obj2;
        Intrinsics.checkNotNullParameter(registrationFragment, "$this$onUI");
        Intrinsics.checkNotNullParameter(context, "context");
        AlertDialogs.Companion companion = AlertDialogs.companion;
        // The dialog uses the fragment's own context, not the context argument, which is only
        // null-checked; with no attached context nothing is shown.
        Context fragmentContext = registrationFragment.getContext();
        if (fragmentContext != null) {
            companion.showDialogWithDefaults(fragmentContext, R.string.common_success, R.string.registration_instructions, R.string.common_ok, R.string.common_empty, new FinishOnTrue(registrationFragment), 1);
        }
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new RegistrationSuccessAction();
    }

    public RegistrationSuccessAction() {
        super(2);
    }
}

/*
 * Stateless shared action that moves from the registration screen to MainActivity and closes the
 * activity hosting the fragment.
 */
package app.registration;

import android.app.Activity;
import android.content.Intent;

import de.brivoza.app.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.registration.ui.RegistrationFragment;

public final class GoToMainAction extends Lambda implements Function1 {
    public static final GoToMainAction INSTANCE;

    @Override
    public final Object invoke(Object obj) {
        RegistrationFragment registrationFragment = (RegistrationFragment) obj;
        Intrinsics.checkNotNullParameter(registrationFragment, "$this$onUI");
        Activity activity = registrationFragment.getActivity();
        // A detached fragment has no activity, so the switch is skipped in that case.
        if (activity != null) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            // Finishing after starting MainActivity removes the registration activity from the
            // back stack, so Back does not return to it.
            activity.finish();
        }
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new GoToMainAction();
    }

    public GoToMainAction() {
        super(1);
    }
}

/*
 * Shared callback that starts MainActivity from the LoginFragment's activity and then finishes
 * that activity.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import app.login2.LoginFragment;
import de.brivoza.app.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenMainActivityAction extends Lambda implements Function1 {
    public static final OpenMainActivityAction INSTANCE = new OpenMainActivityAction();

    public OpenMainActivityAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        LoginFragment loginFragment = (LoginFragment) obj;
        Intrinsics.checkNotNullParameter(loginFragment, "$this$onUI");
        Activity activity = loginFragment.getActivity();
        // getActivity returns null once the fragment is detached; in that case nothing is started
        // or finished.
        if (activity != null) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing after the start removes the login activity, so pressing back does not
            // return to it.
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}

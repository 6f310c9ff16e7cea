/*
 * Kotlin one-argument callback that finishes the held RegistrationFragment's activity when given
 * true and does nothing when given false.
 */
package app.registration.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishOnTrue extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final RegistrationFragment this$0;

    @Override
    public Unit invoke(Boolean z) {
        // Auto-unboxing means a null Boolean argument throws NullPointerException here instead of
        // being treated as false.
        if (z) {
            Activity activity = this.this$0.getActivity();
            // Nothing finishes when getActivity() returns null.
            if (activity != null) {
                activity.finish();
            }
        }
        return Unit.INSTANCE;
    }

    public FinishOnTrue(RegistrationFragment registrationFragment) {
        super(1);
        this.this$0 = registrationFragment;
    }
}

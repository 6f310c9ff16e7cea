/*
 * Kotlin one-argument function object that ignores the Boolean it receives, asks the held
 * RegistrationFragment to open country selection and returns Unit.
 */
package app.registration.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissOnResult extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final RegistrationFragment this$0;

    @Override
    public Unit invoke(Boolean z) {
        this.this$0.openCountrySelection();
        return Unit.INSTANCE;
    }

    public DismissOnResult(RegistrationFragment registrationFragment) {
        super(1);
        this.this$0 = registrationFragment;
    }
}

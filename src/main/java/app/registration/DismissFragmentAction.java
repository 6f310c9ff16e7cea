/*
 * Stateless action, shared through one static instance, that receives the RegistrationFragment and
 * calls its openCountrySelection. It returns Unit so it fits the Function1 shape used for actions
 * run against the fragment.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.registration.ui.RegistrationFragment;

public final class DismissFragmentAction extends Lambda implements Function1 {
    public static final DismissFragmentAction INSTANCE;

    @Override
    public final Object invoke(Object obj) {
        RegistrationFragment registrationFragment = (RegistrationFragment) obj;
        Intrinsics.checkNotNullParameter(registrationFragment, "$this$onUI");
        registrationFragment.openCountrySelection();
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new DismissFragmentAction();
    }

    public DismissFragmentAction() {
        super(1);
    }
}

/*
 * No-argument callback that sets the owning view model's loading state to 3, whereas
 * LoginErrorHandler sets 1 on a login failure.
 */
package app.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAction extends Lambda implements Function0 {
    public final RegistrationViewModel owner;

    public RetryAction(RegistrationViewModel viewModel) {
        super(0);
        this.owner = viewModel;
    }

    @Override
    public final Object invoke() {
        this.owner.loadingState.setState(3);
        return Unit.INSTANCE;
    }
}

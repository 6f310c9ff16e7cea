/*
 * First callback given to LogoutRequest.execute in TokenCheckLambda; it only sets the captured
 * view model's loading indicator to state 3 and returns Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissLoadingCallback  extends Lambda implements Function0 {
    public final SettingsViewModel viewModel;

    public DismissLoadingCallback(final SettingsViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.loadingIndicator.setState(3);
        return Unit.INSTANCE;
    }
}

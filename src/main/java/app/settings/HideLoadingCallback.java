/*
 * First callback given to DeleteAccountRequest.execute in TokenRequestLambda; like
 * DismissLoadingCallback, it sets the view model's loading indicator to state 3 and returns Unit.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideLoadingCallback  extends Lambda implements Function0 {
    public final SettingsViewModel viewModel;

    public HideLoadingCallback(final SettingsViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.loadingIndicator.setState(3);
        return Unit.INSTANCE;
    }
}

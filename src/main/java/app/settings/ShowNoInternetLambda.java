/*
 * Error callback of LogoutRequest in TokenCheckLambda. It sets the loading indicator to state 3.
 * An error code of 0 queues the no-internet message and leaves the session as it is, while any
 * other code clears the session and opens the main screen.
 */
package app.settings;

import app.api.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowNoInternetLambda  extends Lambda implements Function1 {
    public final SettingsViewModel $viewModel;

    public ShowNoInternetLambda(final SettingsViewModel viewModel) {
        super(1);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        final ApiException e = (ApiException) o;
        this.$viewModel.loadingIndicator.setState(3);
        if (e.code == 0) {
            this.$viewModel.messageQueue.showMessage(de.brivoza.app.R.string.common_error_no_internet);
        }
        else {
            SettingsViewModel.clearSession(this.$viewModel);
        }

        return Unit.INSTANCE;
    }
}

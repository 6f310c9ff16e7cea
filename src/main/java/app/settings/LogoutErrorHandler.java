/*
 * Error callback of DeleteAccountRequest in TokenRequestLambda. It sets the loading indicator to
 * state 1 and then reacts to the ApiException code. Code 1002 clears the session, 1013 opens the
 * deletion-confirm dialog, and every other code queues the cannot-logout message.
 */
package app.settings;

import app.api.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoutErrorHandler  extends Lambda implements Function1 {
    public final SettingsViewModel $viewModel;

    public LogoutErrorHandler(final SettingsViewModel viewModel) {
        super(1);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        final ApiException e = (ApiException) o;
        this.$viewModel.loadingIndicator.setState(1);
        // The indicator is updated before this switch, so it changes whichever branch runs.
        switch (e.code) {
            case 1002:
                SettingsViewModel.clearSession(this.$viewModel);
                break;
            case 1013:
                final SettingsViewModel viewModel = this.$viewModel;
                viewModel.withContext(new ShowDeletionConfirmLambda(viewModel));
                break;
            default:
                this.$viewModel.messageQueue.showMessage(de.brivoza.app.R.string.profile_error_cannot_logout);
                break;
        }

        return Unit.INSTANCE;
    }
}

/*
 * Success callback of DeleteAccountRequest. It ignores its argument and hands a
 * ShowDeleteAccountDialogLambda bound to the same view model to withContext, so the delete-user
 * dialog appears once the request succeeds.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteAccountRequestLambda extends Lambda  implements Function1 {
    public final SettingsViewModel $viewModel;

    public DeleteAccountRequestLambda(final SettingsViewModel viewModel) {
        super(1);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object it) {
        final SettingsViewModel viewModel = this.$viewModel;
        viewModel.withContext(new ShowDeleteAccountDialogLambda(viewModel));
        return Unit.INSTANCE;
    }
}

/*
 * Handles the answer of the deletion-confirm dialog. A true Boolean hands ReloadSettingsLambda to
 * the view model's withContext, which ends in SettingsActivity.sendFeedback; false does nothing,
 * and Unit is returned either way.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDeletionLambda  extends Lambda implements Function1 {
    public final SettingsViewModel $viewModel;

    public ConfirmDeletionLambda(final SettingsViewModel viewModel) {
        super(1);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        boolean confirmed = (Boolean) o;
        if (confirmed) {
            this.$viewModel.withContext(ReloadSettingsLambda.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Shown through withContext when DeleteAccountRequest fails with code 1013. The dialog pairs the
 * confirm-deletion title with the contact-support text. Its answer goes to ConfirmDeletionLambda,
 * which on OK calls sendFeedback through ReloadSettingsLambda.
 */
package app.settings;

import de.brivoza.app.ui.preferences.SettingsActivity;

import app.dialogs.AlertDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowDeletionConfirmLambda  extends Lambda implements Function1 {
    public final SettingsViewModel $viewModel;

    public ShowDeletionConfirmLambda(final SettingsViewModel viewModel) {
        super(1);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        final SettingsActivity $this$onUI = (SettingsActivity) o;
        AlertDialogs.companion.showDialogWithDefaults($this$onUI, de.brivoza.app.R.string.settings_confirm_deletion,
                de.brivoza.app.R.string.settings_contact_support, de.brivoza.app.R.string.common_ok,
                de.brivoza.app.R.string.common_cancel,
                new ConfirmDeletionLambda(this.$viewModel), 1);
        return Unit.INSTANCE;
    }
}

/*
 * Runs with the SettingsActivity after DeleteAccountRequest succeeds and shows the delete-user
 * dialog with the platform OK and Cancel labels. Its answer goes to LogoutOnSuccessLambda, which
 * opens the main screen. The view model is captured so that answer handler can be bound to it.
 */
package app.settings;

import de.brivoza.app.ui.preferences.SettingsActivity;

import app.dialogs.AlertDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowDeleteAccountDialogLambda  extends Lambda implements Function1 {
    public final SettingsViewModel $viewModel;

    public ShowDeleteAccountDialogLambda(final SettingsViewModel viewModel) {
        super(1);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        final SettingsActivity $this$onUI = (SettingsActivity) o;
        AlertDialogs.companion.showDialogWithDefaults($this$onUI, de.brivoza.app.R.string.profile_delete_user,
                de.brivoza.app.R.string.profile_delete_user_text, android.R.string.ok, android.R.string.cancel,
                new LogoutOnSuccessLambda(this.$viewModel), 1);
        return Unit.INSTANCE;
    }
}

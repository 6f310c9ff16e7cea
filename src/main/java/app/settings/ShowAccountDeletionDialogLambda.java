/*
 * Stateless action that opens the account-deletion yes/no dialog on the SettingsActivity. Its
 * answer goes to TokenRequestLambda, which on yes sends DeleteAccountRequest. Success then leads
 * to ShowDeleteAccountDialogLambda, and failure leads to LogoutErrorHandler.
 */
package app.settings;

import de.brivoza.app.ui.preferences.SettingsActivity;

import app.dialogs.AlertDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowAccountDeletionDialogLambda  extends Lambda implements Function1 {
    public static final ShowAccountDeletionDialogLambda INSTANCE;

    public ShowAccountDeletionDialogLambda() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final SettingsActivity $this$onUI = (SettingsActivity) o;
        AlertDialogs.Companion.showDialogWithDefaults$default(AlertDialogs.companion, $this$onUI,
                de.brivoza.app.R.string.settings_deletion_title,
                de.brivoza.app.R.string.settings_deletion_message, de.brivoza.app.R.string.common_yes,
                de.brivoza.app.R.string.common_no, new TokenRequestLambda($this$onUI), 0, 64);
        return Unit.INSTANCE;
    }

    static {
        // One shared instance, created once when the class loads.
        ShowAccountDeletionDialogLambda instance = new ShowAccountDeletionDialogLambda();
        INSTANCE = instance;
    }
}

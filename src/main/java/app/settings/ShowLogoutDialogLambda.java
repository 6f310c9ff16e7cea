/*
 * Stateless action that asks the user to confirm logout in a yes/no dialog. The answer goes to
 * TokenCheckLambda bound to the same activity. On yes, that lambda either opens the main screen or
 * sends LogoutRequest, depending on whether a push token is found.
 */
package app.settings;

import de.brivoza.app.ui.preferences.SettingsActivity;

import app.dialogs.AlertDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowLogoutDialogLambda  extends Lambda implements Function1 {
    public static final ShowLogoutDialogLambda INSTANCE;

    public ShowLogoutDialogLambda() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final SettingsActivity $this$onUI = (SettingsActivity) o;
        AlertDialogs.Companion.showDialogWithDefaults$default(AlertDialogs.companion, $this$onUI,
                de.brivoza.app.R.string.common_logout,
                de.brivoza.app.R.string.logout_confirmation, de.brivoza.app.R.string.common_yes,
                de.brivoza.app.R.string.common_no, new TokenCheckLambda($this$onUI), 0, 64);
        return Unit.INSTANCE;
    }

    static {
        // Shared instance, built once when the class loads.
        ShowLogoutDialogLambda instance = new ShowLogoutDialogLambda();
        INSTANCE = instance;
    }
}

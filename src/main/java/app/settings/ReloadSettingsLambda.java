/*
 * Stateless action used by ConfirmDeletionLambda through withContext. It casts its argument to
 * SettingsActivity and calls sendFeedback, sharing one INSTANCE created when the class loads.
 */
package app.settings;

import de.brivoza.app.ui.preferences.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReloadSettingsLambda extends Lambda implements Function1 {
    public static final ReloadSettingsLambda INSTANCE;

    public ReloadSettingsLambda() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final SettingsActivity $this$onUI = (SettingsActivity) o;
        $this$onUI.sendFeedback();
        return Unit.INSTANCE;
    }

    static {
        ReloadSettingsLambda instance = new ReloadSettingsLambda();
        INSTANCE = instance;
    }
}

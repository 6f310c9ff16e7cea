/*
 * Stateless action run with the SettingsActivity that only calls its sendFeedback. One shared
 * INSTANCE is built in the static initializer, and it behaves the same as ReloadSettingsLambda.
 */
package app.settings;

import de.brivoza.app.ui.preferences.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshSettingsLambda  extends Lambda implements Function1 {
    public static final RefreshSettingsLambda INSTANCE;

    public RefreshSettingsLambda() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final SettingsActivity $this$onUI = (SettingsActivity) o;
        $this$onUI.sendFeedback();
        return Unit.INSTANCE;
    }

    static {
        RefreshSettingsLambda instance = new RefreshSettingsLambda();
        INSTANCE = instance;
    }
}

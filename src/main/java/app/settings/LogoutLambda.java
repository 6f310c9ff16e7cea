/*
 * Success callback of LogoutRequest in TokenCheckLambda: it ignores the result and calls
 * clearSession, which opens the main screen.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoutLambda  extends Lambda implements Function1 {
    public final SettingsViewModel $viewModel;

    public LogoutLambda(final SettingsViewModel viewModel) {
        super(1);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object it) {
        SettingsViewModel.clearSession(this.$viewModel);
        return Unit.INSTANCE;
    }
}

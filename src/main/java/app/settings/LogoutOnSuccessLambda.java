/*
 * Answer handler of the delete-user dialog. The Boolean is unboxed, so a null argument throws, but
 * its value is not used, and clearSession opens the main screen on every call.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoutOnSuccessLambda extends Lambda implements Function1 {
    public final SettingsViewModel $viewModel;

    public LogoutOnSuccessLambda(final SettingsViewModel viewModel) {
        super(1);
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object it) {
        ((Boolean) it).booleanValue();
        SettingsViewModel.clearSession(this.$viewModel);
        return Unit.INSTANCE;
    }
}

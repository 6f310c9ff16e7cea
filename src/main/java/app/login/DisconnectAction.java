/*
 * No-argument callback that shows the login view model's loader flag; it has no other effect and
 * returns Unit.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DisconnectAction extends Lambda implements Function0 {
    public final LoginViewModel viewModel;

    public DisconnectAction(LoginViewModel loginViewModel) {
        super(0);
        this.viewModel = loginViewModel;
    }

    @Override
    public Object invoke() {
        this.viewModel.loader.show();
        return Unit.INSTANCE;
    }
}

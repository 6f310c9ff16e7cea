/*
 * No-argument callback that shows the login view model's loader flag and does nothing else; its
 * body matches DisconnectAction.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionCloseAction extends Lambda implements Function0 {
    public final LoginViewModel viewModel;

    public SessionCloseAction(LoginViewModel loginViewModel) {
        super(0);
        this.viewModel = loginViewModel;
    }

    @Override
    public Object invoke() {
        this.viewModel.loader.show();
        return Unit.INSTANCE;
    }
}

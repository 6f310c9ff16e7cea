/*
 * Success callback for an auth response. It null-checks the response, sends the push token with
 * argument 0, then has the LoginFragment open MainActivity and finish its activity. The response
 * content is not read.
 */
package app.login;

import de.brivoza.app.model.api.login.PutAuthResponse;
import de.brivoza.app.receiver.NotificationService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthResponseAction extends Lambda implements Function1 {
    public final LoginViewModel viewModel;

    public AuthResponseAction(LoginViewModel loginViewModel) {
        super(1);
        this.viewModel = loginViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        PutAuthResponse putAuthResponse = (PutAuthResponse) obj;
        Intrinsics.checkNotNullParameter(putAuthResponse, "t");
        NotificationService.Companion companion = NotificationService.Companion;
        NotificationService.sendPushToken(0);
        // OpenMainActivityAction finishes the current activity after starting MainActivity, so the
        // login screen is not left behind it.
        this.viewModel.withFragment(OpenMainActivityAction.INSTANCE);
        return Unit.INSTANCE;
    }
}

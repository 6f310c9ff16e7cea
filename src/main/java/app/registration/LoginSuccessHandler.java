/*
 * Login success callback that sends the push token through NotificationService and then asks the
 * view model to run the shared GoToMainAction against its fragment.
 */
package app.registration;

import de.brivoza.app.model.api.login.PutAuthResponse;
import de.brivoza.app.receiver.NotificationService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginSuccessHandler extends Lambda implements Function1 {
    public final RegistrationViewModel owner;

    public LoginSuccessHandler(RegistrationViewModel viewModel) {
        super(1);
        this.owner = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The response is only null-checked; none of its fields are read.
        Intrinsics.checkNotNullParameter((PutAuthResponse) obj, "t");
        NotificationService.Companion companion = NotificationService.Companion;
        NotificationService.sendPushToken(0);
        this.owner.withFragment(GoToMainAction.INSTANCE);
        return Unit.INSTANCE;
    }
}

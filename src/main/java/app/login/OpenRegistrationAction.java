/*
 * Callback that opens RegistrationActivity from a LoginFragment. It passes as intent extras the
 * view model's isWoman value and the mode, auth provider and token given at construction. isWoman
 * is read when the callback runs, not when it is built, so a later change to the flag is used.
 * SocialAuthRetryAction builds it with mode 1.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import app.login2.LoginFragment;
import de.brivoza.app.ui.registration.RegistrationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenRegistrationAction extends Lambda implements Function1 {
    public final int mode;
    public final String authProvider;
    public final String token;
    public final LoginViewModel viewModel;

    public OpenRegistrationAction(LoginViewModel loginViewModel, int mode, String authProvider, String token) {
        super(1);
        this.viewModel = loginViewModel;
        this.mode = mode;
        this.authProvider = authProvider;
        this.token = token;
    }

    @Override
    public Object invoke(Object obj) {
        LoginFragment loginFragment = (LoginFragment) obj;
        Intrinsics.checkNotNullParameter(loginFragment, "$this$onUI");
        boolean isWoman = this.viewModel.isWoman.get();
        int mode = this.mode;
        String authProvider = this.authProvider;
        String token = this.token;
        // A null provider or token throws here, before any intent is built.
        Intrinsics.checkNotNullParameter(authProvider, "authProvider");
        Intrinsics.checkNotNullParameter(token, "token");
        Context context = loginFragment.getContext();
        // getContext is null when the fragment is detached; then no activity starts and the call
        // still returns Unit.
        if (context != null) {
            // Each putExtra returns the same intent, so the chain builds one intent carrying all
            // four extras.
            Intent intent = new Intent(context, RegistrationActivity.class).putExtra("EXTRA_IS_WOMAN", isWoman).putExtra("EXTRA_MODE", mode).putExtra("EXTRA_AUTH_PROVIDER", authProvider).putExtra("EXTRA_ACCESS_TOKEN", token);
            Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, Registra\u2026XTRA_ACCESS_TOKEN, token)");
            loginFragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}

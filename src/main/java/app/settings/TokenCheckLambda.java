/*
 * Handles the logout dialog's answer. On yes it looks up a push token, first from UserPrefs and
 * then from FirebaseInstanceId. With no token it opens the main screen at once. Otherwise it sends
 * LogoutRequest with callbacks that reset the loading indicator, clear the session on success, and
 * handle errors with ShowNoInternetLambda.
 */
package app.settings;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;

import de.brivoza.app.ui.CCApp;
import de.brivoza.app.ui.preferences.SettingsActivity;

import app.session.LogoutRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.user.UserPrefs;

public final class TokenCheckLambda extends Lambda implements Function1 {
    public final SettingsActivity $activity;

    public TokenCheckLambda(final SettingsActivity activity) {
        super(1);
        this.$activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        boolean logout = (Boolean) o;
        if (logout) {
            final SettingsViewModel viewModel = this.$activity.getViewModel();
            UserPrefs prefs = UserPrefs.INSTANCE;
            String token = prefs.getPushToken();
            // Firebase is asked only when no token is stored, and a null from both sources becomes
            // an empty string.
            if (token == null) {
                token = FirebaseInstanceId.getInstance().getToken();
                if (token == null) {
                    token = "";
                }
            }

            // With no token there is nothing to send, so the main screen opens without a request
            // and none of the callbacks run.
            if (TextUtils.isEmpty(token)) {
                CCApp companion = CCApp.COMPANION;
                CCApp.getInstance().openMainScreen();
            }
            else {
                new LogoutRequest(token).execute(
                        new DismissLoadingCallback(viewModel),
                        new LogoutLambda(viewModel),
                        new ShowNoInternetLambda(viewModel)
                );
            }
        }
        return Unit.INSTANCE;
    }
}

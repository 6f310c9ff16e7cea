/*
 * Handles the account-deletion dialog's answer. On yes it takes the push token from UserPrefs, or
 * from FirebaseInstanceId when none is stored. It then sends DeleteAccountRequest with callbacks
 * for loading, success and error.
 */
package app.settings;

import com.google.firebase.iid.FirebaseInstanceId;

import de.brivoza.app.ui.preferences.SettingsActivity;

import app.account.DeleteAccountRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.user.UserPrefs;

public final class TokenRequestLambda extends Lambda implements Function1 {
    public final SettingsActivity $activity;

    public TokenRequestLambda(final SettingsActivity activity) {
        super(1);
        this.$activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        boolean deleteAccount = (Boolean) o;
        if (deleteAccount) {
            final SettingsViewModel viewModel = this.$activity.getViewModel();
            UserPrefs prefs = UserPrefs.INSTANCE;
            String token = prefs.getPushToken();
            // A null from both sources becomes an empty string.
            if (token == null) {
                token = FirebaseInstanceId.getInstance().getToken();
                if (token == null) {
                    token = "";
                }
            }

            // Unlike TokenCheckLambda there is no empty-token check, so the request is sent even
            // with an empty token.
            new DeleteAccountRequest(token).execute(
                    new HideLoadingCallback(viewModel),
                    new DeleteAccountRequestLambda(viewModel),
                    new LogoutErrorHandler(viewModel)
            );
        }
        return Unit.INSTANCE;
    }
}

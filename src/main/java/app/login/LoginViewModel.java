/*
 * Holds the login screen's observable state: a gender flag, email and password fields with their
 * validators, a loader flag, a message channel and a Google API client. Action callbacks in this
 * package read isWoman, show or hide loader, and post to messages.
 */
package app.login;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import app.base.FragmentViewModel;
import app.util.CharLimit;
import app.util.FlagPair;
import app.state.ObservableFlag;
import app.login2.LoginFragment;
import com.google.android.gms.common.api.GoogleApiClient;
import ui.validation.EmailValidator;
import ui.validation.PasswordValidator;

public final class LoginViewModel extends FragmentViewModel<LoginFragment> {
    /**
     * Starts false; OpenRegistrationAction reads it when it runs and passes it to registration as
     * EXTRA_IS_WOMAN.
     */
    public final ObservableBoolean isWoman = new ObservableBoolean(false);
    public final ObservableField<String> email = new ObservableField<>();
    public final EmailValidator emailValidator = new EmailValidator();
    public final ObservableField<String> password = new ObservableField<>();
    public final PasswordValidator passwordValidator = new PasswordValidator();
    public final ObservableFlag loader = new ObservableFlag(200, new FlagPair(false, false), 0, 0, 12);
    public final CharLimit messages = new CharLimit(9);
    /**
     * Neither final nor set in this class, so it stays null until assigned elsewhere.
     */
    public GoogleApiClient googleApiClient;

    public LoginViewModel(LoginFragment fragment) {
        super(fragment);
    }
}

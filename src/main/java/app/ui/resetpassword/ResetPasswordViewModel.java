/*
 * View model of the reset screen, bound to a ResetPasswordActivity through ContextViewModel. Its
 * state is set to 1 and 3 by the reset actions. It also holds the entered email, an
 * EmailValidator, and a messages holder that the error handler shows errors through.
 */
package app.ui.resetpassword;

import androidx.databinding.ObservableField;

import app.base.ContextViewModel;
import app.state.ContactInfo;

import de.brivoza.app.ui.reset_password.ResetPasswordActivity;

import app.util.CharLimit;

import ui.validation.EmailValidator;

public final class ResetPasswordViewModel extends ContextViewModel<ResetPasswordActivity> {
    public ContactInfo state = new ContactInfo(0, 1);
    public final ObservableField<String> email = new ObservableField<>();
    public final EmailValidator events = new EmailValidator();
    public final CharLimit messages = new CharLimit(9);

    public ResetPasswordViewModel(ResetPasswordActivity resetPasswordActivity) {
        super(resetPasswordActivity);
    }
}

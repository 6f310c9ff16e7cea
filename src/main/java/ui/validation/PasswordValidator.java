package ui.validation;

import de.brivoza.app.R;

/**
 * A password needs at least six characters.
 */
public final class PasswordValidator extends MinLengthValidator {
    public static final int MIN_PASSWORD_LENGTH = 6;

    public PasswordValidator() {
        super(MIN_PASSWORD_LENGTH, R.string.common_error_password_empty, R.string.common_error_password_length);
    }
}

package ui.validation;

import de.brivoza.app.R;

/**
 * A user name needs at least six characters.
 */
public final class NameValidator extends MinLengthValidator {
    public static final int MIN_NAME_LENGTH = 6;

    public NameValidator() {
        super(MIN_NAME_LENGTH, R.string.registration_error_username_empty, R.string.registration_error_username_too_short_template);
    }
}

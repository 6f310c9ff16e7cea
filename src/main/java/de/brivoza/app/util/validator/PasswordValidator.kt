/*
 * Requires passwords of at least six characters, with one message for empty input and a formatted
 * message for input that is too short.
 */
package de.brivoza.app.util.validator

import de.brivoza.app.R
import de.brivoza.app.util.bindString

class PasswordValidator : MinLengthValidator(
        MIN_PASSWORD_LENGTH, { bindString(R.string.common_error_password_empty)},
        {_, _, maxLength -> String.format(bindString(R.string.common_error_password_length), maxLength)}) {

    companion object {
        const val MIN_PASSWORD_LENGTH = 6
    }
}

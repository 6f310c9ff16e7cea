/*
 * Name check requiring at least 6 characters. The too-short message fills its template with that
 * minimum, not the actual length.
 */
package de.brivoza.app.util.validator

import de.brivoza.app.R
import de.brivoza.app.util.bindString

class NameValidator : MinLengthValidator(MIN_NAME_LENGTH,
        { bindString(R.string.registration_error_username_empty) },
        { _, _, min -> String.format(bindString(R.string.registration_error_username_too_short_template), min) }) {
    companion object {
        const val MIN_NAME_LENGTH = 6
    }
}

/*
 * Configures a 500-character maximum-length check that measures raw character count and formats
 * its error template with the limit.
 */
package de.brivoza.app.util.validator

import de.brivoza.app.R
import de.brivoza.app.util.bindString

class AboutValidator: MaxLengthValidator(
        500,
        { input, _ -> input.length },
        { _, _, maxLength -> String.format(bindString(R.string.profile_error_about_too_long_template), maxLength)}) {

    companion object {
        /**
         * Set separately from the literal 500 passed to the superclass.
         */
        const val MAX_ABOUT_LENGTH = 500
    }

}

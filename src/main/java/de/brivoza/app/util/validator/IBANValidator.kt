package de.brivoza.app.util.validator

import de.brivoza.app.R
import de.brivoza.app.util.bindString
import java.util.Locale

/**
 * Length is the text's character count without whitespace; each message formats only its third
 * argument into its template.
 */
class IBANValidator : MinMaxLengthValidator(
        IBANValidator.MIN_IBAN_LENGTH,
        IBANValidator.MAX_IBAN_LENGTH,
        { text, _, _ -> text.replace(Regex("\\s"), "").length },
        { _, _, minLength -> String.format(
                Locale.US,
                bindString(R.string.bank_transfer_error_iban_min),
                minLength)
        },
        { _, _, maxLength -> String.format(
                Locale.US,
                bindString(R.string.bank_transfer_error_iban_max),
                maxLength)
        } ) {

    companion object {
        const val MIN_IBAN_LENGTH = 15
        const val MAX_IBAN_LENGTH = 34
    }

}

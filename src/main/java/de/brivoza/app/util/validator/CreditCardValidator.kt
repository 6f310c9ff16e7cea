/*
 * Passes MinLengthValidator the length 16 and two message lambdas that ignore their arguments: one
 * returns the empty-card-number string, the other formats "16" into the card-number template using
 * Locale.US.
 */
package de.brivoza.app.util.validator

import de.brivoza.app.R
import de.brivoza.app.util.bindString
import java.util.Locale

class CreditCardValidator : MinLengthValidator(
        CreditCardValidator.CREDIT_CARD_LENGTH,
        { _ -> bindString(R.string.bank_transfer_error_card_number_empty) },
        { _, _, _ ->
            String.format(Locale.US,
                    bindString(R.string.bank_transfer_error_card_number_template),
                    CreditCardValidator.CREDIT_CARD_LENGTH.toString()) }) {

    companion object {
        const val CREDIT_CARD_LENGTH = 16
    }

}

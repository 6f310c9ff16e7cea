/*
 * Accepts SWIFT codes whose length is exactly 8 or 11 characters; any other length produces a
 * message formatted with both allowed lengths.
 */
package de.brivoza.app.util.validator

import de.brivoza.app.R
import de.brivoza.app.util.bindString
import java.util.Locale

class SWIFTValidator : ExactLengthListValidator(listOf(SWIFT_LENGTH_8, SWIFT_LENGTH_11),
        {value -> value.length}, {_, _, _ ->
    // SWIFT (or BIC)
    String.format(Locale.US, bindString(R.string.bank_transfer_error_swift_or_bic_template), 8, 11)}) {

    companion object {
        const val SWIFT_LENGTH_8 = 8

        const val SWIFT_LENGTH_11 = 11
    }
}

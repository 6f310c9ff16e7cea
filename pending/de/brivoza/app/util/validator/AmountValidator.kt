/*
 * Checks a typed whole-number amount against a range from MIN_AMOUNT up to Int.MAX_VALUE, handing
 * IntRangeValidator three message builders that pick text for blank or invalid input, too-small
 * and too-big amounts. The too-big builder falls back to the too-small text when the end has
 * dropped below the start, and never shows a negative limit.
 */
package de.brivoza.app.util.validator

import de.brivoza.app.R
import de.brivoza.app.util.bindString
import java.util.Locale

class AmountValidator: IntRangeValidator(
        MIN_AMOUNT, Int.MAX_VALUE,
        { input, rangeS, rangeE ->
            if(input.isBlank()) bindString(R.string.claim_coins_error_amount_empty)
            else bindString(R.string.claim_coins_error_amount_invalid) },
        { input, rangeS, rangeE -> String.format(Locale.US, bindString(R.string.claim_coins_error_amount_too_small_template), rangeS) },
        { input, rangeS, rangeE ->
            if (rangeE < rangeS) String.format(Locale.US, bindString(R.string.claim_coins_error_amount_too_small_template), rangeS)
            else String.format(Locale.US, bindString(R.string.claim_coins_error_amount_too_big_template), Math.max(0, rangeE)) }) {
    companion object {
        const val MIN_AMOUNT = 1333
    }

    init {
        // The ceiling of the whole constant leaves 1333 unchanged.
        this.setAmountRangeStart(MIN_AMOUNT.toDouble())
    }

    fun setAmountRangeEnd(amount: Double) {
        // Rounds down, e.g. 1500.2 becomes 1500, staying within the available amount.
        setRangeEnd(Math.floor(amount).toInt())
    }

    fun setAmountRangeStart(amount: Double) {
        // Also rounds up, so a minimum of 1333.5 becomes 1334.
        setRangeStart(Math.ceil(amount).toInt())
    }

    fun setAmountRangeStart(amount: Int) {
        // Passes whole numbers through without rounding.
        setRangeStart(amount)
    }
}

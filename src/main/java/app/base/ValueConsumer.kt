/*
 * Routes each callback value to one of four targets, chosen by the integer kind given at
 * construction; the target must be of the class that matches that kind.
 */
package app.base

import events.Callback
import app.media.capture.MediaOfferViewModel
import app.rates.ExchangeRates
import app.review.RateReviewPresenter
import app.settings.SettingsViewModel
import de.brivoza.app.model.firebase.currencies.Currency
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class ValueConsumer<T>(@JvmField val target: Any, @JvmField val kind: Int) : Callback<T> {

    override fun update(value: T) {
        when (kind) {
            // The balance is formatted the same way as CurrencyFormat.formatBalance, so 1234.5
            // becomes "1 234.5".
            0 -> with(target as BalanceViewModel) {
                balanceLabel.set(with(value as Double) {
                    val decimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                    decimalFormat.applyPattern("#,###.##")
                    decimalFormat.format(this).replace(',', ' ')
                })
            }
            1 -> with(target as RateReviewPresenter) {
                // The value must be a Boolean, but its content is not read; every update shows the
                // dialog.
                value as Boolean
                showReviewDialog()
            }
            // Any kind other than 0, 1 or 2 falls through to the settings target.
            2 -> with(target as MediaOfferViewModel) { offers.set(value as ExchangeRates) }
            else -> with(target as SettingsViewModel) { currencies.set(value as Currency) }
        }
    }
}

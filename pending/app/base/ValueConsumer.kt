package app.base

import ag.f_2
import app.media.capture.MediaOfferViewModel
import app.rates.ExchangeRates
import app.review.RateReviewPresenter
import app.settings.SettingsViewModel
import de.brivoza.app.model.firebase.currencies.Currency
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * kind selects both the target type and the value type; a mismatched pair throws
 * ClassCastException at the cast.
 */
class ValueConsumer(@JvmField val target: Any, @JvmField val kind: Int) : f_2<Any> {

    override fun a(value: Any) {
        when (kind) {
            // Same output as CurrencyFormat.formatBalance: 1234.5 shows as "1 234.5".
            0 -> with(target as BalanceViewModel) {
                balanceLabel.set(with(value as Double) {
                    val decimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                    decimalFormat.applyPattern("#,###.##")
                    decimalFormat.format(this).replace(',', ' ')
                })
            }
            1 -> with(target as RateReviewPresenter) {
                // The cast only checks that the value is a Boolean; true and false both open the
                // dialog.
                value as Boolean
                showReviewDialog()
            }
            2 -> with(target as MediaOfferViewModel) { offers.set(value as ExchangeRates) }
            else -> with(target as SettingsViewModel) { currencies.set(value as Currency) }
        }
    }
}

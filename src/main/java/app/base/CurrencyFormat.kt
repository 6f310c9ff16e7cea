/*
 * Formats money amounts as text, either converted into the user's chosen currency with its symbol
 * or code, or as a plain balance with space-grouped thousands.
 */
package app.base

import app.user.UserPrefs
import de.brivoza.app.model.firebase.currencies.Currency
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object CurrencyFormat {
    fun formatWithSymbol(amount: Double): String {
        val currency: Currency = UserPrefs.CURRENCY.get()
        val formatter = DecimalFormat("##.##")
        // The amount is multiplied by the currency's rateToEur, and "##.##" keeps at most two
        // fraction digits and drops trailing zeros: 10.0 at rate 1.1 gives "11".
        val formattedCurrency = formatter.format(amount.times(currency.rateToEur))
        val currencySymbol = currency.symbol
        val currencyCode = currency.code
        // With no symbol the currency code is used: USD leads, giving "USD 11", and any other code
        // trails, giving "11 CHF".
        return if (currencySymbol.isEmpty()) when (currencyCode) {
            "USD" -> "$currencyCode $formattedCurrency"
            else -> "$formattedCurrency $currencyCode"
        } else {
            // Single-character symbols are written without a space
            val separator = if (currencySymbol.length == 1) "" else " "
            // Only "$" goes in front; other symbols follow the number, for example "11€" for a
            // one-character symbol and "11 zł" for a longer one.
            when (currencySymbol) {
                "$" -> "${currency.symbol}$separator$formattedCurrency"
                else -> "$formattedCurrency$separator${currency.symbol}"
            }
        }
    }

    fun formatBalance(balance: Double): String {
        val decimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        decimalFormat.applyPattern("#,###.##")
        // The US locale fixes commas as grouping marks so they can be swapped for spaces:
        // 1234567.891 becomes "1,234,567.89" and then "1 234 567.89".
        return decimalFormat.format(balance).replace(',', ' ')
    }

}

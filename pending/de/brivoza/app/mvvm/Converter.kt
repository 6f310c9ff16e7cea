/*
 * Formats numbers, currency amounts, times and resource strings for data-binding expressions, and
 * pairs each toString overload with its reverse conversion for two-way binding. Every function is
 * a @JvmStatic member of the companion, so layouts call them as static methods. The currency and
 * plural helpers read shared state on each call: the selected currency from UserPrefs and
 * resources from CCApp.app.
 */
package de.brivoza.app.mvvm

import androidx.databinding.InverseMethod
import android.view.View

import de.brivoza.app.R
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.CCApp
import de.brivoza.app.util.bindPlural
import de.brivoza.app.util.bindString
import de.brivoza.app.util.provideTimeFormatter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

class Converter {

    companion object {

        @JvmStatic
        fun formatBalance(balance: Double): String {
            // Locale.US fixes ',' for grouping and '.' for decimals, so the replace below touches
            // only grouping.
            val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            // The optional digits drop trailing zeros, so 5.0 gives "5" and 5.5 gives "5.5".
            df.applyPattern("#,###.##")
            val format = df.format(balance)
            // 1234567.891 becomes "1,234,567.89", then "1 234 567.89".
            return format.replace(',',' ')
        }

        @JvmStatic
        fun formatCoins(amount: Double) = R.plurals.profile_coins.bindPlural(amount.toInt())

        @JvmStatic
        fun formatConvertedAmount(dec: Double): String {

            // The currency is read on every call, so a changed preference shows on the next format
            // without re-binding.
            val currency = UserPrefs.currency.get()

            // The amount is taken as EUR and multiplied by the selected rate, with at most two
            // decimals and none if whole, e.g. 10.0 * 1.1 -> "11".
            val format = DecimalFormat("##.##").format(dec * currency.rateToEur)

            val displaySymbol = currency.symbol
            val displayCode = currency.code

            // Without a symbol the code is shown: USD goes first ("USD 11"), any other code goes
            // after ("11 SEK").
            return if (displaySymbol.isEmpty()) {
                if (displayCode == "USD")
                    displayCode + " " + format
                else
                    format + " " + displayCode
            } else {
                // Single-character symbols sit flush against the number; only "$" goes in front,
                // e.g. "$11" but "11€".
                val space = if (displaySymbol.length == 1) "" else " "
                if (displaySymbol == "$")
                    currency.symbol + space + format
                else
                    format + space + currency.symbol
            }
        }

        /**
         * Has no grouping and uses the default locale's symbols, so 12345.678 gives "12345.68" or
         * "12345,68".
         */
        @JvmStatic
        fun formatDecimal(dec: Double): String
                = DecimalFormat("##.##").format(dec)

        @JvmStatic
        fun formatDecimal(dec: Float): String
                = DecimalFormat("##.##").format(dec)

        @JvmStatic
        fun formatDecimal(dec: Int): String
                = DecimalFormat("##.##").format(dec)

        @JvmStatic
        fun formatDecimal(dec: Long): String
                = DecimalFormat("##.##").format(dec)


        @JvmStatic
        fun formatDecimalWithLocalizedSeparator(balance: Double): String {
            val separator = DecimalFormatSymbols.getInstance(Locale.getDefault())
            // "##.00" always prints two decimals but no leading zero, so 0.5 gives ".50" and 12
            // gives "12.00".
            val dec = DecimalFormat("##.00",separator)
            return dec.format(balance)
        }

        @JvmStatic
        fun formatDecimalWithLocalizedSeparator(balance: Float) = formatDecimalWithLocalizedSeparator(balance.toDouble())

        /**
         * Null is formatted as zero, giving ".00".
         */
        @JvmStatic
        fun formatDecimalWithLocalizedSeparator(balance: Float?) = formatDecimalWithLocalizedSeparator(balance?.toDouble() ?: 0.00)

        @JvmStatic
        fun formatGift(gift: Double)
                = R.string.message_gift_template.bindString().format(Locale.US, formatCoins(gift))!!

        @JvmStatic
        fun formatMessageTime(time: Long): String {
            // The time is epoch milliseconds, as Date(long) expects.
            return provideTimeFormatter().format(Date(time))
        }

        @JvmStatic
        fun formatShopBonus(bonus: Int) = CCApp.app.getString(R.string.coins_shop_bonus, bonus)

        @JvmStatic
        fun formatVideoMessage(amount: Double)
                = String.format(R.string.chat_offer_buy_video_template.bindString(), formatCoins(amount))!!

        @JvmStatic
        fun getQuantityString(pluralsRes: Int, value: Int): String =
                CCApp.app.resources.getQuantityString(pluralsRes, value, value)

        @JvmStatic
        fun inverseVisibility(visibility: Int) =
                if (visibility == View.VISIBLE) View. GONE else View.VISIBLE


        @InverseMethod("toDouble")
        @JvmStatic
        fun toString(value: Double): String = value.toString()

        @InverseMethod("toInt")
        @JvmStatic
        fun toString(value: Int): String = value.toString()

        @InverseMethod("toLong")
        @JvmStatic
        fun toString(value: Long): String = value.toString()


        /**
         * Text that is not a number, including an empty field, throws NumberFormatException.
         */
        @JvmStatic
        fun toDouble(value: String): Double = value.toDouble()

        /**
         * Truncates toward zero, so -1.7 gives -1.
         */
        @JvmStatic
        fun toInt(value: Double): Int = value.toInt()

        /**
         * This is the reverse of toString(Int). toInt(Double) above is a separate overload that is
         * not tied to binding.
         */
        @JvmStatic
        fun toInt(value: String): Int = value.toInt()

        @JvmStatic
        fun toLong(value: String): Long = value.toLong()


    }
}

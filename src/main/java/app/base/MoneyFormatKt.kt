/*
 * Top-level helpers that turn amounts, gift coins and timestamps into display strings, exposed to
 * Java under the class name MoneyFormatKt.
 */
@file:JvmName("MoneyFormatKt")

package app.base

import app.support.AppUtils
import de.brivoza.app.R
import java.util.Date
import java.util.Locale
import app.util.ResourceUtils

fun formatAmount(amount: Double): String {
    return CurrencyFormat.formatBalance(amount)
}

fun formatGiftCoins(coins: Double): String {
    val template = ResourceUtils.getString(R.string.message_gift_template)
    // The coin count is truncated to an Int to choose the plural form, and the resulting phrase
    // fills the gift template.
    return String.format(
        Locale.US, template, ResourceUtils.getQuantityString(
            R.plurals.profile_coins,
            coins.toInt()
        )
    )
}

fun formatDate(createdOnMillis: Long): String {
    // The timestamp is in epoch milliseconds.
    return AppUtils.getTimeFormat().format(Date(createdOnMillis))
}

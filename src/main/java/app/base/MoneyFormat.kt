package app.base

import de.brivoza.app.R
import de.brivoza.app.util.bindPlural

/**
 * Money and coin texts for the bindings. An amount in EUR is shown converted into the user's
 * currency with its symbol, through CurrencyFormat.
 */
class MoneyFormat {

    object Amount {
        @JvmStatic
        fun format(amount: Double): String = app.base.CurrencyFormat.formatWithSymbol(amount)
    }

    companion object {
        @JvmField
        val CurrencyFormat: app.base.CurrencyFormat = app.base.CurrencyFormat

        @JvmStatic
        fun format(amount: Double): String = app.base.CurrencyFormat.formatWithSymbol(amount)

        /**
         * A balance with two decimals at most and spaces between thousands.
         */
        @JvmStatic
        fun formatAmount(amount: Double): String = app.base.formatAmount(amount)

        @JvmStatic
        fun formatCoins(coins: Int): String = bindPlural(R.plurals.profile_coins, coins)
    }
}

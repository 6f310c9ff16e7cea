/*
 * Holds currency-code rates in a map, answers lookups with RATE_UNSET or a caller default when a
 * code is absent, and serialises to JSON, with equality and hash taken from the map.
 */
package de.brivoza.app.firebase.payment

import androidx.collection.ArrayMap
import de.brivoza.app.util.extension.JSONKt

class CoinRates(
        private val rates: ArrayMap<String, Double> = ArrayMap()
) {

    val EUR: Double
        get() = this[RATE_EUR]

    val USD: Double
        get() = this[RATE_USD]

    @JvmOverloads
    operator fun get(currency: String, default: Double = RATE_UNSET): Double = rates[currency] ?: default

    fun toJson() = JSONKt(rates).toString()

    override fun hashCode() = rates.hashCode()

    override fun equals(other: Any?) = (other as? CoinRates)?.let { rates == it.rates } ?: super.equals(other)

    override fun toString() = rates.toString()

    companion object {
        const val RATE_EUR = "EUR"
        const val RATE_USD = "USD"
        // Double.MIN_VALUE is the smallest positive double, so this marker is distinct from a zero
        // rate.
        val RATE_UNSET = Double.MIN_VALUE
    }
}

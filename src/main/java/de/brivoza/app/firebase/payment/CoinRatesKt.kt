/*
 * Builds CoinRates from a Firebase snapshot or a JSON string, keeping only entries whose value
 * reads as a double other than RATE_UNSET.
 */
@file:JvmName("CoinRatesKt")

package de.brivoza.app.firebase.payment

import androidx.collection.ArrayMap
import com.google.firebase.database.DataSnapshot
import de.brivoza.app.util.extension.JSONKt
import de.brivoza.app.util.extension.double

fun DataSnapshot.toCoinRates() = CoinRates(
        children.asSequence()
                .map { it.key to it.double(CoinRates.RATE_UNSET) }
                .filter { it.second != CoinRates.RATE_UNSET }
                .toMap(ArrayMap())
)

fun String.toCoinRates(): CoinRates? {
    val json = JSONKt.parse(this) ?: return null
    return CoinRates(
            HashMap<String, Double>().apply {
                json.keys().asSequence().forEach {
                    // optDouble returns the RATE_UNSET fallback for non-numeric values, and the
                    // filter below then drops those keys, so {"EUR":"x"} yields an empty
                    // CoinRates.
                    put(it, json.optDouble(it, CoinRates.RATE_UNSET))
                }
            }
                    .filter { it.value != CoinRates.RATE_UNSET }
                    .toMap(ArrayMap()))
}

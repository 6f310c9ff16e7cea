/*
 * Describes a currency with its exchange rate to euro and its display data, converting to and from
 * a JSON string, a Realm object and a Parcel. Currencies sort by order and then by name. isSynced
 * reports whether the rate is at most seven days old.
 */
package de.brivoza.app.model.firebase.currencies

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.concurrent.TimeUnit
import de.brivoza.app.util.extension.set
import org.json.JSONObject
import de.brivoza.app.util.extension.JSONKt

data class Currency(
    val code: String = "",
    val name: String = "",
    val rateToEur: Double = 1.0,
    val rateUpdated: Long = System.currentTimeMillis(),
    val symbol: String = "",
    val order: Int = 0
): Parcelable, Comparable<Currency> {

    fun toJson(): String {
        val json = JSONObject()
        json["code"] = code
        json["name"] = name
        json["rateToEur"] = rateToEur
        json["rateUpdated"] = rateUpdated
        json["symbol"] = symbol
        json["order"] = order
        return json.toString()
    }

    fun toRealm(): RealmCurrency {
        return RealmCurrency(code, name, rateToEur, rateUpdated, symbol, order)
    }

    @Keep
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readDouble(),
        source.readLong(),
        source.readString() ?: "",
        source.readInt()
    )

    companion object {
        val SYNC_TIME = TimeUnit.DAYS.toMillis(7)
        @JvmField val CREATOR = object : Parcelable.Creator<Currency> {

            @Keep
            override fun createFromParcel(source: Parcel): Currency = Currency(source)

            @Keep
            override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)

        }

        fun fromJson(s: String?): Currency? {
            // Returns null when the string cannot be parsed. The numeric fields use org.json opt
            // getters, so a missing or non-numeric rate, timestamp or order becomes 0.0, 0L or 0
            // rather than the constructor defaults.
            val json = JSONKt.parse(s) ?: return null
            return Currency(
                json.get("code").asString(),
                json.get("name").asString(),
                json.get("rateToEur").let { it.json.optDouble(it.key, 0.0) },
                json.get("rateUpdated").let { it.json.optLong(it.key, 0L) },
                json.get("symbol").asString(),
                json.get("order").let { it.json.optInt(it.key, 0) }
            )
        }

    }

    /**
     * rateUpdated is read as seconds and scaled to milliseconds. For example, a rate updated six
     * days ago gives an age of 518,400,000 ms, within the 604,800,000 ms limit, so the result is
     * true.
     */
    val isSynced: Boolean
        get() = (System.currentTimeMillis() - rateUpdated * 1000) <= SYNC_TIME

    @Keep
    override fun describeContents() = 0

    @Keep
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(name)
        dest.writeDouble(rateToEur)
        dest.writeLong(rateUpdated)
        dest.writeString(symbol)
        dest.writeInt(order)
    }

    @Keep
    override fun compareTo(other: Currency): Int {
        // Equal order falls back to comparing names, so order 1 "Dollar" sorts before order 1
        // "Euro", and any order 0 sorts before order 1.
        val result = order.compareTo(other.order)
        return if (result == 0) {
            name.compareTo(other.name)
        } else {
            result
        }
    }
}

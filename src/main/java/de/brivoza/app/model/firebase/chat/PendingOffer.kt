/*
 * Describes an offer to start or prolong a session. It is passed as a Parcelable and copied into a
 * RealmPendingOffer for storage.
 */
package de.brivoza.app.model.firebase.chat

import android.os.Parcel
import android.os.Parcelable

import de.brivoza.app.model.firebase.chat.realm.RealmPendingOffer

data class PendingOffer(
    val amount: Double = 0.0,
    val offerMessageId: String = "",
    val interval: Long = 0,
    val type: Int = OFFER_TYPE_START_SESSION
) : Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them, and a null offerMessageId becomes an
     * empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readInt()
    )

    fun toRealm() = RealmPendingOffer(amount, offerMessageId, interval, type)

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeDouble(this@PendingOffer.amount)
        writeString(this@PendingOffer.offerMessageId)
        writeLong(this@PendingOffer.interval)
        writeInt(this@PendingOffer.type)
    }

    override fun describeContents() = 0

    /**
     * Compares all four fields, matching the hashCode the data class generates from the same
     * properties.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingOffer) return false

        if (amount != other.amount) return false
        if (offerMessageId != other.offerMessageId) return false
        if (interval != other.interval) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires. It also holds the two offer type values stored in type.
     */
    companion object CREATOR : Parcelable.Creator<PendingOffer> {

        const val OFFER_TYPE_START_SESSION = 0

        const val OFFER_TYPE_PROLONG_SESSION = 1

        override fun createFromParcel(parcel: Parcel) = PendingOffer(parcel)

        override fun newArray(size: Int): Array<PendingOffer?> = Array(size) { null }
    }
}

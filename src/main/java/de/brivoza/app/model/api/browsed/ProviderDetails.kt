/*
 * Parcelable provider-only part of a BrowsedUser: category ids, a description mapped from the JSON
 * key "desc", photo entries and a finished-session count. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
package de.brivoza.app.model.api.browsed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProviderDetails(
        val categoryIds: ArrayList<String> = ArrayList(),
        @SerializedName("desc") val description: String = "",
        val photos: ArrayList<String> = ArrayList(),
        val finishedSessions: Int = 0
) : Parcelable {

    /**
     * A null list from the parcel becomes an empty list, and a null description becomes "".
     */
    constructor(source: Parcel) : this(
            source.createStringArrayList() ?: ArrayList(),
            source.readString() ?: "",
            source.createStringArrayList() ?: ArrayList(),
            source.readInt()
    )

    override fun describeContents() = 0

    /**
     * flags is unused, and the order must match the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(categoryIds)
        dest.writeString(description)
        dest.writeStringList(photos)
        dest.writeInt(finishedSessions)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProviderDetails> = object : Parcelable.Creator<ProviderDetails> {
            override fun createFromParcel(source: Parcel): ProviderDetails = ProviderDetails(source)
            override fun newArray(size: Int): Array<ProviderDetails?> = arrayOfNulls(size)
        }
    }
}

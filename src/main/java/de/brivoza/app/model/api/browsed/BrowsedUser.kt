/*
 * Parcelable, Gson-mapped model of a browsed user; providerDetails is present only for providers.
 * The Parcel constructor and writeToParcel must use the same field order. type is not written to
 * the parcel, so it is recomputed from providerDetails. equals compares the eight scalar fields,
 * while hashCode uses id alone.
 */
package de.brivoza.app.model.api.browsed

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import de.brivoza.app.R

import com.google.gson.annotations.SerializedName

import java.util.Calendar

import app.util.ResourceUtils

/**
 * rating comes from the JSON key "likes". type defaults to TYPE_PROVIDER when providerDetails is
 * given and to TYPE_USER otherwise.
 */
data class BrowsedUser(val id: String = "",
                       val name: String = "",
                       val birthday: Long = 0,
                       val avatar: String? = null,
                       @SerializedName("likes") val rating: Float = 0F,
                       val cityId: String = "",
                       val countryId: String = "",
                       val desc: String = "",
                       val providerDetails: ProviderDetails? = null,
                       val type: Int = if (providerDetails == null) TYPE_USER else TYPE_PROVIDER) : Parcelable {

    /**
     * Missing strings become "", except avatar, which stays nullable; the default then derives
     * type from the parcelled providerDetails.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readLong(),
            source.readString(),
            source.readFloat(),
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readParcelable<ProviderDetails>(ProviderDetails::class.java.classLoader)
    )

    fun formattedDescription(cityName: String?): String {
        // Without a city name there is no description at all, even when a birthday is known.
        cityName ?: return ""

        var description = cityName

        // The separator is added only when a non-blank city is followed by an age.
        if (!description.isBlank() && birthday != 0L) {
            description += ", "
        }

        if (birthday != 0L) {
            // The age in millis is treated as a moment after the epoch. A difference of 25.5 years
            // lands in the 26th year after the epoch, so YEAR minus the epoch year gives 25.
            val birthdayCal = Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() - birthday }
            val epoch = Calendar.getInstance().apply { timeInMillis = 0 }
            // The count selects the plural form of browsed_user_years.
            val yearsSuffix = ResourceUtils.getQuantityString(R.plurals.browsed_user_years, birthdayCal.get(Calendar.YEAR) - epoch.get(Calendar.YEAR))

            description += yearsSuffix
        }

        return description
    }

    /**
     * providerDetails and type are ignored. Any non-BrowsedUser falls to identity equality and so
     * is never equal.
     */
    override fun equals(other: Any?) = if (other is BrowsedUser) id == other.id
                                            && name == other.name
                                            && birthday == other.birthday
                                            && avatar == other.avatar
                                            && rating == other.rating
                                            && cityId == other.cityId
                                            && countryId == other.countryId
                                            && desc == other.desc
                                 else super.equals(other)

    /**
     * Uses id alone, which stays consistent with equals because equal users share an id.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    val isProvider: Boolean
        get() = providerDetails != null

    /**
     * Reads the provider's description, not desc; "" for non-providers.
     */
    val description: String
        get() {
            if (providerDetails != null) {
                return providerDetails.description
            }
            return ""
        }

    fun hasDescription(): Boolean {
        return providerDetails != null && !TextUtils.isEmpty(providerDetails.description)
    }

    override fun describeContents() = 0

    /**
     * The write order is the read order of the Parcel constructor; changing one without the other
     * shifts every field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeLong(birthday)
        dest.writeString(avatar)
        dest.writeFloat(rating)
        dest.writeString(cityId)
        dest.writeString(countryId)
        dest.writeString(desc)
        dest.writeParcelable(providerDetails, 0)
    }

    companion object {
        /**
         * TYPE_PROGRESS is never chosen by the type default; it can only be passed explicitly.
         */
        const val TYPE_PROGRESS = 0
        const val TYPE_USER = 1
        const val TYPE_PROVIDER = 2

        /**
         * Platform hook for Parcel reading; it delegates to the Parcel constructor.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BrowsedUser> = object : Parcelable.Creator<BrowsedUser> {
            override fun createFromParcel(source: Parcel): BrowsedUser = BrowsedUser(source)
            override fun newArray(size: Int): Array<BrowsedUser?> = arrayOfNulls(size)
        }
    }
}

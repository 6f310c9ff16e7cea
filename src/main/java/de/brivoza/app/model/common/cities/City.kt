/*
 * Models a city for filter lists, identified by cityId alone, plus two sentinel entries built by
 * the companion: an all-cities entry recognised by its display name and a progress entry
 * recognised by its type. Sorting puts the all-cities entry first, then orders by name. Parcelling
 * writes five strings and a flag that the CREATOR reads back in the same order; type is not
 * written.
 */
package de.brivoza.app.model.common.cities

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import de.brivoza.app.R
import app.util.ResourceUtils

data class City(
    val cityId: String = "",
    val cityName: String = "",
    val cityRegion: String = "",
    val countryId: String = "",
    var countryName: String = "",
    val largeCity: Boolean = false,
    val type: Long? = null
) : Parcelable, Comparable<City> {

    // The type is not written to the parcel, so it is always null after unparcelling.
    constructor(source: Parcel) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readInt() == 1,
        null
    )

    fun hasCountry(): Boolean {
        return !TextUtils.isEmpty(countryName)
    }

    /**
     * Example: the all-cities entry against any other city gives -1; otherwise cities compare by
     * case-sensitive cityName, so two all-cities entries give 0.
     */
    override fun compareTo(other: City): Int {
        val thisAll = this.isAllCitiesItem()
        if (thisAll != other.isAllCitiesItem()) return if (thisAll) -1 else 1
        return this.cityName.compareTo(other.cityName)
    }

    override fun hashCode(): Int {
        return this.cityId.hashCode()
    }

    /**
     * Only cityId decides equality, matching hashCode; both sentinel entries have an empty cityId,
     * so they equal each other and any city with an empty id.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is City) {
            return TextUtils.equals(this.cityId, other.cityId)
        }
        return super.equals(other)
    }

    fun isProgress(): Boolean {
        // A null type, as on every unparcelled city, gives false.
        return this.type?.equals(TYPE_PROGRESS) == true
    }

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel; the flag is stored as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityId)
        dest.writeString(cityName)
        dest.writeString(cityRegion)
        dest.writeString(countryId)
        dest.writeString(countryName)
        dest.writeInt(if (largeCity) 1 else 0)
    }

    companion object {

        const val TYPE_PROGRESS: Long = 2L

        @JvmField
        val CREATOR: Parcelable.Creator<City> = object :  Parcelable.Creator<City> {
            override fun createFromParcel(source: Parcel): City {
                return City(
                    cityId = source.readString() ?: "",
                    cityName = source.readString() ?: "",
                    cityRegion = source.readString() ?: "",
                    countryId = source.readString() ?: "",
                    countryName = source.readString() ?: "",
                    largeCity = source.readInt() == 1
                )
            }

            override fun newArray(size: Int): Array<City?> {
                return arrayOfNulls(size)
            }
        }

        fun createAllCitiesItem(): City {
            return City(cityName = ResourceUtils.getString(R.string.filter_all_cities))
        }

        fun makeProgress(): City {
            return City(type = TYPE_PROGRESS)
        }
    }

    /**
     * Reads the resource string on each call, so any city whose name matches the current text
     * counts as the all-cities entry.
     */
    fun isAllCitiesItem(): Boolean {
        return cityName == ResourceUtils.getString(R.string.filter_all_cities)
    }
}

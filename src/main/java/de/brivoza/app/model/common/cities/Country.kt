/*
 * Models a country for filter lists, identified by the nullable countryId, with an all-countries
 * entry that has a null id and is recognised by its display name. Sorting goes by name, then by id
 * with null treated as empty. Parcelling writes id, name and flag in the order the CREATOR reads
 * them.
 */
package de.brivoza.app.model.common.cities

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import de.brivoza.app.R
import app.util.ResourceUtils

data class Country(
    val countryId: String? = null,
    val name: String = "",
    val countryFlag: String? = null
) : Parcelable, Comparable<Country> {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString() ?: "",
        source.readString()
    )

    fun isAllCountriesItem(): Boolean {
        return name == ResourceUtils.getString(R.string.filter_all_countries)
    }

    override fun compareTo(other: Country): Int {
        val n = this.name.compareTo(other.name)
        if (n != 0) {
            return n
        }
        // Example: two countries with the same name and ids null and "a" compare as "" against
        // "a", so the null-id one sorts first.
        return countryId.orEmpty().compareTo(other.countryId.orEmpty())
    }

    override fun hashCode(): Int {
        // A null countryId hashes to 0; TextUtils.equals treats two null ids as equal, so all
        // null-id countries are one value.
        return this.countryId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other != null && other is Country) {
            return TextUtils.equals(this.countryId, other.countryId)
        }
        return super.equals(other)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryId)
        dest.writeString(name)
        dest.writeString(countryFlag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(source: Parcel): Country {
                return Country(
                    countryId = source.readString(),
                    name = source.readString() ?: "",
                    countryFlag = source.readString()
                )
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }

        fun createAllCountriesItem(): Country {
            return Country(name = ResourceUtils.getString(R.string.filter_all_countries))
        }
    }
}

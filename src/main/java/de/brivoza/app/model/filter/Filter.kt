/*
 * Holds the criteria a user sets for browsing other users, passes between Android components as a
 * Parcelable, and becomes a FilteredUsersRequest through toRequest. The secondary constructor must
 * read fields in exactly the order writeToParcel writes them, so a new field has to be added at
 * the same position in both. Defaults for ages and distance come from integer resources loaded
 * into the companion object, which is initialised before the first Filter is built.
 */
package de.brivoza.app.model.filter

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import de.brivoza.app.R
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.model.common.cities.Country

import app.api.browsed.FilteredUsersRequest

import app.util.ResourceUtils

/**
 * Mutable fields let screens change one criterion at a time; distance defaults to DEFAULT_DISTANCE
 * scaled by 1000, so a resource value of 5 gives 5000.0.
 */
data class Filter(
    var categoryId: String? = null,
    var onlyTopRated: Boolean = false,
    var distance: Double? = DEFAULT_DISTANCE.toDouble() * 1000,
    var ageFrom: Int = MIN_AGE,
    var ageTo: Int = MAX_AGE,
    var country: Country? = null,
    var city: City? = null,
    var search: String? = null,
    var locationModeEnabled: Boolean = true
) : Parcelable {

    /**
     * Booleans arrive as ints where 1 means true and any other value false; distance uses
     * readValue so a null written by writeValue comes back as null rather than 0.0.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        1 == source.readInt(),
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readInt(),
        source.readInt(),
        source.readParcelable(Country::class.java.classLoader),
        source.readParcelable(City::class.java.classLoader),
        source.readString(),
        1 == source.readInt()

    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Filter::class.java) return false
        val filter = other as Filter
        if (categoryId != filter.categoryId) return false
        if (onlyTopRated != filter.onlyTopRated) return false
        if (distance != filter.distance) return false
        if (ageFrom != filter.ageFrom) return false
        if (ageTo != filter.ageTo) return false
        if (country != filter.country) return false
        if (city != filter.city) return false
        if (search != filter.search) return false
        return this.locationModeEnabled == filter.locationModeEnabled
    }

    /**
     * Combines the same fields equals compares, with 1231 and 1237 standing for true and false, so
     * equal filters hash alike.
     */
    override fun hashCode(): Int {
        var result = categoryId?.hashCode() ?: 0
        result = result * 31 + (this.categoryId?.hashCode() ?: 0)
        result = result * 31 + (if (this.onlyTopRated) 1231 else 1237)
        result = result * 31 + (this.distance?.hashCode() ?: 0)
        result = result * 31 + this.ageFrom
        result = result * 31 + this.ageTo
        result = result * 31 + (this.country?.hashCode() ?: 0)
        result = result * 31 + (this.city?.hashCode() ?: 0)
        result = result * 31 + (this.search?.hashCode() ?: 0)
        result = result * 31 + (if (!this.locationModeEnabled) 1237 else 1231)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.categoryId)
        dest.writeInt((if (this.onlyTopRated) 1 else 0))
        // writeValue tags the value with its type, which lets a null distance survive the round
        // trip.
        dest.writeValue(this.distance)
        dest.writeInt(this.ageFrom)
        dest.writeInt(this.ageTo)
        dest.writeParcelable(this.country, 0)
        dest.writeParcelable(this.city, 0)
        dest.writeString(this.search)
        dest.writeInt((if (this.locationModeEnabled) 1 else 0))
    }

    /**
     * Only one location mode reaches the server. With locationModeEnabled true, the country and
     * city ids are sent and distance is dropped; otherwise distance is sent and both ids are null.
     * An ageTo equal to MAX_AGE is sent as MAX_SERVER_AGE, and any other ageTo is sent unchanged.
     */
    fun toRequest(freeNow: Boolean, lat: Int, lon: Int): FilteredUsersRequest {
        val ageTo = if (ageTo == MAX_AGE) MAX_SERVER_AGE else ageTo
        val countryId = if (locationModeEnabled) country?.countryId else null
        val cityId = if (locationModeEnabled) city?.cityId else null
        val distance = if (locationModeEnabled) null else distance
        return FilteredUsersRequest(
            freeNow,
            lat,
            lon,
            categoryId,
            onlyTopRated,
            distance,
            ageFrom,
            ageTo,
            countryId,
            cityId,
            search
        )
    }

    override fun toString(): String {
        return "Filter(categoryId=$categoryId, onlyTopRated=$onlyTopRated, distance=$distance, ageFrom=$ageFrom, ageTo=$ageTo, country=$country, city=$city, search=$search, locationModeEnabled=$locationModeEnabled)"
    }

    companion object {
        @JvmField
        val CREATOR: Creator<Filter> = object : Creator<Filter> {
            override fun createFromParcel(source: Parcel): Filter {
                return Filter(source)
            }

            override fun newArray(size: Int): Array<Filter?> {
                return Array(size) { null }
            }

        }
        /**
         * These are read once from integer resources when the companion is initialised. AGE_DIFF
         * is derived, so a minimum of 18 and a maximum of 60 would give 42.
         */
        val MIN_AGE = ResourceUtils.getInteger(R.integer.min_age)
        val MAX_AGE = ResourceUtils.getInteger(R.integer.max_age)
        val MAX_SERVER_AGE = ResourceUtils.getInteger(R.integer.max_server_age)
        val MIN_DISTANCE = ResourceUtils.getInteger(R.integer.min_dist)
        val MAX_DISTANCE = ResourceUtils.getInteger(R.integer.max_dist)
        val AGE_DIFF = MAX_AGE - MIN_AGE
        val DEFAULT_DISTANCE = ResourceUtils.getInteger(R.integer.default_dist)
    }
}

/*
 * Carries a reviewer's provider id, session id, name and optional avatar, can be passed through a
 * Parcel, and takes its identity from the provider id alone.
 */
package de.brivoza.app.model.firebase.review

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

data class UserReview(
    val providerId: String = "",
    val sessionId: String = "",
    val name: String = "",
    val avatar: String? = null
): Parcelable {

    @Keep
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    )

    @Keep
    override fun describeContents(): Int {
        return 0
    }

    @Keep
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerId)
        parcel.writeString(sessionId)
        parcel.writeString(name)
        parcel.writeString(avatar)
    }

    @Keep
    override fun equals(other: Any?): Boolean {
        // Two reviews with the same providerId are equal even when name, session or avatar differ.
        // hashCode also uses providerId, so hashed sets and maps agree with equals.
        if (other is UserReview) {
            return this.providerId == other.providerId
        }
        return super.equals(other)
    }

    @Keep
    override fun hashCode(): Int {
        return providerId.hashCode()
    }

    @Keep
    companion object CREATOR : Parcelable.Creator<UserReview> {
        override fun createFromParcel(parcel: Parcel): UserReview {
            return UserReview(parcel)
        }

        override fun newArray(size: Int): Array<UserReview?> {
            return arrayOfNulls(size)
        }
    }
}

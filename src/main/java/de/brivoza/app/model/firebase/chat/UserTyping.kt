/*
 * Holds one user's typing marker, made of the user id and a timestamp. It is built from a Realm
 * copy, a Firebase snapshot or a Parcel, and writeToParcel writes the fields in the same order the
 * Parcel constructor reads them.
 */
package de.brivoza.app.model.firebase.chat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.brivoza.app.model.firebase.chat.realm.RealmUserTyping
import app.support.AppUtils
import com.google.firebase.database.DataSnapshot

data class UserTyping(
    val userId: String = "",
    val timestamp: Long = 0L
): Parcelable {

    constructor(realmUserTyping: RealmUserTyping): this(
        realmUserTyping.userId,
        realmUserTyping.timestamp
    )

    /**
     * The snapshot key becomes userId, or an empty string when the key is null, and the snapshot
     * value becomes timestamp, with 0L passed as the fallback.
     */
    constructor(snapshot: DataSnapshot): this(
        snapshot.key ?: "",
        AppUtils.getOrDefault(snapshot, Long::class, 0L) as Long
    )

    @Keep
    constructor(parcel: Parcel): this(parcel.readString() ?: "", parcel.readLong())

    @Keep
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeLong(timestamp)
    }

    @Keep
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTyping> {

        @Keep
        override fun createFromParcel(parcel: Parcel): UserTyping {
            return UserTyping(parcel)
        }

        @Keep
        override fun newArray(size: Int): Array<UserTyping?> {
            return arrayOfNulls(size)
        }

    }

}

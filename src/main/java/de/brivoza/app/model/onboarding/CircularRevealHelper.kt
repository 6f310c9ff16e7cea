/*
 * Holds the settings for a circular reveal plus a weakly held callback and makes them Parcelable;
 * writeToParcel and the Parcel constructor must keep one field order, or restored values shift
 * into the wrong fields.
 */
package de.brivoza.app.model.onboarding

import android.os.Parcel
import android.os.Parcelable
import de.brivoza.app.util.CircularRevealCallback
import java.lang.ref.WeakReference

data class CircularRevealHelper(
    val animate: Boolean,
    val color: Int,
    val x: Int,
    val y: Int,
    val from: Float,
    val to: Float,
    val callbackWeak: WeakReference<CircularRevealCallback>
) : Parcelable {
    /**
     * Android looks up the creator through a static field named CREATOR, which this named
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<CircularRevealHelper> {
        override fun createFromParcel(parcel: Parcel): CircularRevealHelper {
            return CircularRevealHelper(parcel)
        }

        override fun newArray(size: Int): Array<CircularRevealHelper?> {
            return arrayOfNulls(size)
        }
    }

    // The callback is not parcelled; a restored instance starts with an empty reference.
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        WeakReference<CircularRevealCallback>(null)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is written as 1 or 0, and reading treats any non-zero byte as true.
        parcel.writeByte(if (animate) 1 else 0)
        parcel.writeInt(color)
        parcel.writeInt(x)
        parcel.writeInt(y)
        parcel.writeFloat(from)
        parcel.writeFloat(to)
    }

    override fun describeContents(): Int {
        return 0
    }
}

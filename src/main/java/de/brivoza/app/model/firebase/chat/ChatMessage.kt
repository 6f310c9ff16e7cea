/*
 * Represents one chat message that can be passed between Android components as a Parcelable.
 * Identity is narrower than the data class would give: only chatId and text decide equality and
 * hashing. The mutable sentStatus and destinationType can therefore change without moving the
 * message in a set or map.
 */
package de.brivoza.app.model.firebase.chat

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import de.brivoza.app.model.common.message.MessageExtras

data class ChatMessage(

    val chatId: String = "",
    val authorId: String = "",

    val sessionId: String = "",
    val text: String = "",
    val type: Int = 0,
    val extras: MessageExtras = MessageExtras(),
    val created: Long = System.currentTimeMillis(),

    var sentStatus: Int = 1,
    var destinationType: Int = 0
) : Parcelable {

    /**
     * Null strings or a missing extras object read from the parcel fall back to empty values,
     * keeping the non-null properties valid. The read order must match writeToParcel.
     */
    constructor(src: Parcel) :
            this(
                src.readString() ?: "",
                src.readString() ?: "",
                src.readString() ?: "",
                src.readString() ?: "",
                src.readInt(),
                src.readParcelable<MessageExtras>(MessageExtras::class.java.classLoader)
                    ?: MessageExtras(),
                src.readLong(),
                src.readInt(),
                src.readInt()
            )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.chatId)
        dest.writeString(this.authorId)
        dest.writeString(this.sessionId)
        dest.writeString(this.text)
        dest.writeInt(this.type)
        dest.writeParcelable(this.extras, 0)
        dest.writeLong(this.created)
        dest.writeInt(this.sentStatus)
        dest.writeInt(this.destinationType)
    }

    override fun describeContents() = 0

    // Messages count as equal when chat id and text match
    override fun equals(other: Any?): Boolean {
        if (null != other && other is ChatMessage) {
            return TextUtils.equals(chatId, other.chatId) && TextUtils.equals(this.text, other.text)
        } else {
            // Reached for null or any object that is not a ChatMessage, where the identity check
            // returns false.
            return super.equals(other)
        }
    }

    // Uses the same fields as equals
    override fun hashCode(): Int = 31 * chatId.hashCode() + text.hashCode()


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessage> = object : Parcelable.Creator<ChatMessage> {

            override fun createFromParcel(source: Parcel) = ChatMessage(source)

            override fun newArray(size: Int): Array<ChatMessage?> = Array(size) { null }
        }

        // A null-safe comparison. If message1 is present, its equals decides. If only message2 is
        // present, message2.equals(null) yields false. If both are null, the result is true.
        fun equals(message1: ChatMessage?, message2: ChatMessage?) =
            message1?.equals(message2) ?: message2?.equals(message1) ?: (null == message1 && null == message2)
    }

}

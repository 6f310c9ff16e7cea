/*
 * Holds one chat message and carries it between the message store (via toRealm), the server (via
 * toSendMessageRequest), Android parcels and data-bound views. Views watch sentStatus and created,
 * whose setters fire change events only when the value really changes; the Synced variants wrap
 * them in a lock on the instance. Identity is the messageId alone (equals, hashCode), ordering is
 * by created then messageId, and deepEquals and getEqualsFlags compare every field. writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package de.brivoza.app.model.common.message

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import de.brivoza.app.BR
import app.chat2.ChatRepository
import de.brivoza.app.model.api.message.PostSendMessageRequest
import de.brivoza.app.model.common.message.realm.RealmMessage
import de.brivoza.app.util.DeepEquals

// THIS OBJECT GETS USED FOR SAVING MESSAGES IN REALM
// AND SENDS AND RECEIVES IT FROM THE WEBSERVER, SO BOTH SHOULD BE SYNCED
class Message(
    val messageId: String = ChatRepository.instance.generatePushId(),
    val chatId: String = "",
    val authorId: String = "",
    var sessionId: String = "", // the session the message has been sent in
    var text: String = "",
    val fromSupport: Boolean = false,
    val type: Long = TYPE_SIMPLE_TEXT_MESSAGE,
    val extras: MessageExtras = MessageExtras(),
    created: Long = System.currentTimeMillis(),
    sentStatus: Long = STATUS_PROGRESS,
    destinationType: Long = DESTINATION_SENT
) : BaseObservable(), Parcelable, Comparable<Message>, DeepEquals<Message> {

    /**
     * Parsed again from text as HTML on every read, nothing is cached; API 24 and up use the
     * overload that takes a mode flag, older releases use the single-argument one.
     */
    val spannedText: Spanned
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(text)
        }


    /**
     * Mutable, but changes fire no binding event; isReceived, getActionFlags and
     * typeWithDestination read it on each call.
     */
    var destinationType: Long = destinationType
    val isReceived: Boolean get() = this.destinationType == DESTINATION_RECEIVED

    /**
     * reloaded and progressState are both derived from sentStatus, so all three are notified
     * together; the equality check skips redundant rebinds when the same status is set again.
     */
    @get:Bindable
    var sentStatus: Long = sentStatus
        set(value) {
            if (field != value) {
                field = value;
                notifyPropertyChanged(BR.sentStatus);
                notifyPropertyChanged(BR.reloaded);
                notifyPropertyChanged(BR.progressState);
            }
        }

    /**
     * Locks on this Message, the same monitor as setCreatedSynced; the binding notifications from
     * the sentStatus setter run while the lock is held.
     */
    var sentStatusSynced: Long
        get() {
            synchronized(this) {
                return sentStatus
            }
        }
        set(sentStatus) {
            synchronized(this) {
                this.sentStatus = sentStatus
            }
        }

    /**
     * Bound through BR.reloaded, which the sentStatus setter notifies; it is true only for
     * STATUS_RELOAD.
     */
    @Bindable
    fun isReloaded(): Boolean{
        return sentStatus == STATUS_RELOAD
    }


    /**
     * Explicit backing field so the setter below can compare the old and new values before
     * notifying.
     */
    private var _created: Long = created

    /**
     * Besides notifying BR.created, each real change is logged using toString.
     */
    @get:Bindable
    var created: Long
        get() = _created
        set(value) {
            if (_created != value) {
                _created = value
                notifyPropertyChanged(BR.created)
                Log.d("__MESSAGES", "update created " + this)
            }
        }

    fun setCreatedSynced(created: Long){
        synchronized(this) {
            this.created = created
        }
    }

    /**
     * Uses sentStatus as an index into PROGRESS_STATES: STATUS_SENT 0 gives 3, STATUS_PROGRESS 1
     * gives 1, STATUS_RELOAD 2 gives 0; any status outside 0..2 throws
     * ArrayIndexOutOfBoundsException.
     */
    @get:Bindable
    val progressState : Int get() = PROGRESS_STATES[sentStatus.toInt()]


    /**
     * Received messages get no actions (0). Sent messages always get DELETE; a sent one in
     * STATUS_RELOAD gets 2 or 1 = 3.
     */
    fun getActionFlags(): Long {
        var actions = ACTION_FLAG_NONE

        if (destinationType == DESTINATION_SENT) {
            actions = actions or ACTION_FLAG_DELETE

            if (sentStatus == STATUS_RELOAD) {
                actions = actions or ACTION_FLAG_RELOAD
            }
        }

        return actions
    }

    // combined view type: message type offset by destination
    val typeWithDestination get() = (type + destinationType * NUM_TYPES).toInt()

    /**
     * Returns a bitmask of the field groups that differ; for example, a new timestamp plus a new
     * status gives 1 or 2 = 3. The groups cover exactly the fields deepEquals checks, so 0 means
     * deepEquals would be true. TextUtils.equals treats two nulls as equal.
     */
    fun getEqualsFlags(other: Message): Long{
        var flags = EQUALS_FLAG_NONE
        if(this.created != other.created) flags = flags or EQUALS_FLAG_CREATED_CHANGED
        if(this.sentStatus != other.sentStatus) flags = flags or EQUALS_FLAG_SENT_STATUS_CHANGED
        if(!TextUtils.equals(this.sessionId, other.sessionId)) flags = flags or
                EQUALS_FLAG_SESSION_ID_CHANGED
        if(!TextUtils.equals(this.messageId, other.messageId) ||
                !TextUtils.equals(this.chatId, other.chatId) ||
                !TextUtils.equals(this.authorId, other.authorId) ||
                !TextUtils.equals(this.text, other.text) ||
                this.fromSupport != other.fromSupport ||
                this.type != other.type ||
                !this.extras.deepEquals(other.extras) ||
                this.destinationType != other.destinationType) flags = flags or EQUALS_FLAG_OTHER_CHANGED
        return flags
    }

    /**
     * Null-safe entry to deepEquals: a null argument gives false.
     */
    fun completelyEquals(other: Message?): Boolean{
        if(other == null) return false
        return deepEquals(other)
    }

    /**
     * Compares content, unlike equals, which only looks at messageId; extras are compared through
     * their own deepEquals.
     */
    override fun deepEquals(other: Message): Boolean {
        return TextUtils.equals(this.messageId, other.messageId) &&
                TextUtils.equals(this.chatId, other.chatId) &&
                TextUtils.equals(this.authorId, other.authorId) &&
                TextUtils.equals(this.sessionId, other.sessionId) &&
                TextUtils.equals(this.text, other.text) &&
                this.fromSupport == other.fromSupport &&
                this.type == other.type &&
                this.created == other.created &&
                this.sentStatus == other.sentStatus &&
                this.extras.deepEquals(other.extras) &&
                this.destinationType == other.destinationType
    }

    /**
     * Debug label; a value other than SENT or RECEIVED gives "UNSET".
     */
    fun destinationTypeString() : String{
        if (destinationType == DESTINATION_SENT) return "DESTINATION_SENT"
        else if(destinationType == DESTINATION_RECEIVED) return "DESTINATION_RECEIVED"
        else return "UNSET"
    }

    /**
     * Debug label used by toString; an unmatched status gives "UNSET".
     */
    fun statusString() : String {
        if (sentStatus == STATUS_SENT) return "STATUS_SENT"
        else if(sentStatus == STATUS_PROGRESS) return "STATUS_PROGRESS"
        else if(sentStatus == STATUS_RELOAD) return "STATUS_RELOAD"
        else return "UNSET"
    }

    /**
     * Debug label; a type not matched below gives "UNSET".
     */
    fun typeString() : String{
        if(type == TYPE_SIMPLE_TEXT_MESSAGE) return "TYPE_SIMPLE_TEXT_MESSAGE"
        else if(type == TYPE_SESSION_START_OFFER_BY_PROVIDER) return "TYPE_SESSION_START_OFFER_BY_PROVIDER"
        else if(type == TYPE_IMAGE) return "TYPE_IMAGE"
        else if(type == TYPE_SYSTEM) return "TYPE_SYSTEM"
        else if(type == TYPE_SESSION_END_OFFER_BY_PROVIDER) return "TYPE_SESSION_END_OFFER_BY_PROVIDER"
        else if(type == TYPE_VIDEO) return "TYPE_VIDEO"
        else return "UNSET"
    }

    override fun toString(): String {
        return "{id: $messageId, text: \"$text\", created: $created, sentStatus: ${statusString()}}"
    }

    /**
     * Sorts oldest first; equal timestamps fall back to comparing messageId strings, so the result
     * is 0 only when both created and messageId match.
     */
    override fun compareTo(other: Message): Int {
        return if (created != other.created) {
            created.compareTo(other.created)
        } else messageId.compareTo(other.messageId)
    }

    /**
     * Two messages with the same id are equal even if their text or status differ, so sets and
     * maps hold one entry per id; for any non-Message it defers to super.equals.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj is Message) obj.messageId == messageId else super.equals(obj)
    }

    /**
     * Maps null and false to 0 and true to 1 for the parcel.
     */
    fun getInt(value: Boolean?): Int {
        return if (value != null && value) 1 else 0
    }

    /**
     * Sends only chatId, messageId, type narrowed to Int, text and extras; the author, session,
     * timestamp and status are left out.
     */
    fun toSendMessageRequest() : PostSendMessageRequest{
        return PostSendMessageRequest(chatId, messageId, type.toInt(), text, extras)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly, or fields
     * would be read into the wrong slots.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(chatId)
        dest.writeString(authorId)
        dest.writeString(sessionId)
        dest.writeString(text)
        // Written as an int and read back as readInt() != 0.
        dest.writeInt(getInt(fromSupport))
        dest.writeLong(type)
        // Written as a nested Parcelable and read back with MessageExtras' class loader.
        dest.writeParcelable(extras, 0)
        dest.writeLong(created)
        dest.writeLong(sentStatus)
        dest.writeLong(destinationType)
    }

    /**
     * Reads in the same sequence as writeToParcel, which is also the primary constructor's
     * parameter order.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt() != 0,
        source.readLong(),
        source.readParcelable<MessageExtras>(MessageExtras::class.java.classLoader),
        source.readLong(),
        source.readLong(),
        source.readLong()
    )

    /**
     * Hashes only messageId, so it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return messageId.hashCode()
    }


    companion object {


        /**
         * Type codes 0 to 8; NUM_TYPES must stay greater than the largest code so that combined
         * view types for the two destinations cannot overlap.
         */
        const val TYPE_SIMPLE_TEXT_MESSAGE: Long = 0
        const val TYPE_SESSION_START_OFFER_BY_PROVIDER: Long = 1 // offer from provider
        const val TYPE_IMAGE: Long = 2
        const val TYPE_SYSTEM: Long = 3
        const val TYPE_SESSION_END_OFFER_BY_PROVIDER : Long = 4
        const val TYPE_VIDEO : Long = 5
        const val TYPE_SESSION_PROLONG_OFFER : Long = 6
        const val TYPE_GIFT : Long = 7
        const val TYPE_TYPING : Long = 8 // typing message

        /**
         * Stride used by typeWithDestination: type + destination * 9, so a received image is 2 + 1
         * * 9 = 11.
         */
        const val NUM_TYPES = 9

        const val DESTINATION_SENT: Long = 0
        const val DESTINATION_RECEIVED: Long = 1

        /**
         * With destination 0, each sent code equals the bare type code, 0 to 8.
         */
        const val TYPE_SENT_SIMPLE_TEXT_MESSAGE : Int = NUM_TYPES * DESTINATION_SENT.toInt() + TYPE_SIMPLE_TEXT_MESSAGE.toInt()
        const val TYPE_SENT_SESSION_START_OFFER_BY_PROVIDER: Int = NUM_TYPES * DESTINATION_SENT.toInt() + TYPE_SESSION_START_OFFER_BY_PROVIDER.toInt()
        const val TYPE_SENT_IMAGE: Int = NUM_TYPES * DESTINATION_SENT.toInt() + TYPE_IMAGE.toInt()
        const val TYPE_SENT_SYSTEM: Int = NUM_TYPES * DESTINATION_SENT.toInt() + TYPE_SYSTEM.toInt()
        const val TYPE_SENT_SESSION_END_OFFER_BY_PROVIDER: Int = NUM_TYPES * DESTINATION_SENT.toInt() + TYPE_SESSION_END_OFFER_BY_PROVIDER.toInt()
        const val TYPE_SENT_VIDEO: Int = NUM_TYPES * DESTINATION_SENT.toInt() + TYPE_VIDEO.toInt()
        const val TYPE_SENT_SESSION_PROLONG_OFFER: Int = NUM_TYPES * DESTINATION_SENT.toInt() + TYPE_SESSION_PROLONG_OFFER.toInt()
        const val TYPE_SENT_GIFT: Int = NUM_TYPES * DESTINATION_SENT.toInt() + TYPE_GIFT.toInt()
        const val TYPE_SENT_TYPING: Int = NUM_TYPES * DESTINATION_SENT.toInt() + TYPE_TYPING.toInt()

        /**
         * Received codes are the type plus 9, so they run from 9 to 17.
         */
        const val TYPE_RECEIVED_SIMPLE_TEXT_MESSAGE: Int = NUM_TYPES * DESTINATION_RECEIVED.toInt() + TYPE_SIMPLE_TEXT_MESSAGE.toInt()
        const val TYPE_RECEIVED_SESSION_START_OFFER_BY_PROVIDER: Int = NUM_TYPES * DESTINATION_RECEIVED.toInt() + TYPE_SESSION_START_OFFER_BY_PROVIDER.toInt()
        const val TYPE_RECEIVED_IMAGE: Int = NUM_TYPES * DESTINATION_RECEIVED.toInt() + TYPE_IMAGE.toInt()
        const val TYPE_RECEIVED_SYSTEM: Int = NUM_TYPES * DESTINATION_RECEIVED.toInt() + TYPE_SYSTEM.toInt()
        const val TYPE_RECEIVED_SESSION_END_OFFER_BY_PROVIDER: Int = NUM_TYPES * DESTINATION_RECEIVED.toInt() + TYPE_SESSION_END_OFFER_BY_PROVIDER.toInt()
        const val TYPE_RECEIVED_VIDEO: Int = NUM_TYPES * DESTINATION_RECEIVED.toInt() + TYPE_VIDEO.toInt()
        const val TYPE_RECEIVED_SESSION_PROLONG_OFFER: Int = NUM_TYPES * DESTINATION_RECEIVED.toInt() + TYPE_SESSION_PROLONG_OFFER.toInt()
        const val TYPE_RECEIVED_GIFT: Int = NUM_TYPES * DESTINATION_RECEIVED.toInt() + TYPE_GIFT.toInt()
        const val TYPE_RECEIVED_TYPING: Int = NUM_TYPES * DESTINATION_RECEIVED.toInt() + TYPE_TYPING.toInt()

        /**
         * Used as indexes 0 to 2 into PROGRESS_STATES, so the values and the array's order must
         * match.
         */
        const val STATUS_SENT: Long = 0
        const val STATUS_PROGRESS: Long = 1
        const val STATUS_RELOAD: Long = 2

        // progress state per sent status, indexed by STATUS_SENT, STATUS_PROGRESS, STATUS_RELOAD
        private val PROGRESS_STATES = intArrayOf(3, 1, 0)
        /**
         * Separate bits that getEqualsFlags combines with or; FULL_EQUALS 15 = 1 or 2 or 4 or 8,
         * the value when all four groups differ.
         */
        const val EQUALS_FLAG_NONE = 0L
        const val EQUALS_FLAG_CREATED_CHANGED = 1L
        const val EQUALS_FLAG_SENT_STATUS_CHANGED = 2L
        const val EQUALS_FLAG_SESSION_ID_CHANGED = 4L
        const val EQUALS_FLAG_OTHER_CHANGED = 8L
        const val EQUALS_FLAG_FULL_EQUALS = 15L

        /**
         * Separate bits, combinable with or, as getActionFlags returns them.
         */
        const val ACTION_FLAG_NONE = 0L
        const val ACTION_FLAG_RELOAD = 1L
        const val ACTION_FLAG_DELETE = 2L
        const val ACTION_FLAG_LIKE = 4L

        @JvmField
        val CREATOR: Parcelable.Creator<Message> = object : Parcelable.Creator<Message> {
            override fun createFromParcel(source: Parcel): Message = Message(source)
            override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
        }
    }

    /**
     * The type, sentStatus and destinationType Longs are narrowed to Int, and extras are converted
     * through MessageExtrasKt.toRealm.
     */
    fun toRealm() : RealmMessage {
        return RealmMessage(
            messageId,
            chatId,
            authorId,
            sessionId,
            text,
            fromSupport,
            type.toInt(),
            MessageExtrasKt.toRealm(extras),
            created,
            sentStatus.toInt(),
            destinationType.toInt()
        )
    }
}

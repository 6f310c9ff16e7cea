package de.brivoza.app.model.common.statistics

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.text.format.DateUtils
import de.brivoza.app.R
import app.support.AppUtils
import app.util.ResourceUtils
import java.text.SimpleDateFormat
import java.util.Locale

/** Transaction model. */
data class Transaction(
        val id: String,
        val amount: Double = 0.0,
        val created: Long = 0,
        val type: Int = TYPE_UNSET,
        val sessionId: String? = null,
        val otherUserId: String? = null,
        val otherUserName: String? = null,
        val messageId: String? = null,
        val messageType: Int = 0) : Comparable<Transaction>, Parcelable {

    /**
     * makeProgress uses created = Long.MIN_VALUE, so the newest-first compareTo always sorts the
     * progress item after every real transaction.
     */
    companion object {
        /** Transfer transaction type. */
        const val TYPE_TRANSFER = 0
        /** Purchase transaction type. */
        const val TYPE_PURCHASE = 1
        /** Debit transaction type. */
        const val TYPE_DEBIT = 2
        /** Refund transaction type. */
        const val TYPE_REFUND = 3
        /** Gift transaction type. */
        const val TYPE_GIFT = 4
        /** Direct credit transaction type. */
        const val TYPE_DIRECT_CREDIT = 5
        /** Direct refund transaction type. */
        const val TYPE_DIRECT_REFUND = 6
        /** Progress transaction type. */
        const val TYPE_PROGRESS = -1
        /** Unset transaction type. */
        const val TYPE_UNSET = -2

        @JvmField val CREATOR = object : Parcelable.Creator<Transaction> {
            override fun createFromParcel(source: Parcel): Transaction = Transaction(source)
            override fun newArray(size: Int): Array<Transaction?> = arrayOfNulls(size)
        }

        /** Creates an instance of transaction that is a valid representation of progress. */
        fun makeProgress(): Transaction = Transaction("",
                created = Long.MIN_VALUE,
                type = TYPE_PROGRESS)
    }

    // Parcelable methods -----------------------------------------------------------------------------------------------------------------

    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readDouble(),
            source.readLong(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt())

    override fun describeContents() = 0

    /**
     * The write order must match the read order in the Parcel constructor exactly. Reordering or
     * adding a field on only one side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeDouble(amount)
        dest.writeLong(created)
        dest.writeInt(type)
        dest.writeString(sessionId)
        dest.writeString(otherUserId)
        dest.writeString(otherUserName)
        dest.writeString(messageId)
        dest.writeInt(messageType)
    }

    // End of parcelable methods ----------------------------------------------------------------------------------------------------------

    // Comparable methods -----------------------------------------------------------------------------------------------------------------

    /** Transactions are equal when their ids are equal. */
    override fun equals(other: Any?): Boolean {
        // Identity is the id alone. Two instances with the same id but different amounts are equal
        // here, so use deepEquals to detect content changes.
        return when {
            other is Transaction -> TextUtils.equals(id, other.id)
            else -> super.equals(other)
        }
    }

    /** Based on [id]. */
    override fun hashCode(): Int = id.hashCode()

    /** Compare based on [created]. The newest items will be first. */
    override fun compareTo(other: Transaction): Int {
        // Long.compareTo only returns -1, 0 or 1, so negating it cannot overflow. Example: created
        // 2000 vs 1000 gives -1, so the newer item comes first.
        var result = created.compareTo(other.created) * -1
        // Ties on created are broken by id, so two different ids never compare as 0.
        result = if (result == 0) id.compareTo(other.id) else result
        return result
    }

    /** Transactions have to be equal in all fields including the optional ones. */
    fun deepEquals(other: Transaction): Boolean = TextUtils.equals(id, other.id)
            && amount == other.amount
            && created == other.created
            && type == other.type
            && TextUtils.equals(sessionId, other.sessionId)
            && TextUtils.equals(otherUserId, other.otherUserId)
            && TextUtils.equals(otherUserName, other.otherUserName)
            && TextUtils.equals(messageId, other.messageId)
            && messageType == other.messageType

    // End of comparable methods ----------------------------------------------------------------------------------------------------------

    /**
     * Gets the formatted date of transaction: the time for today, "yesterday" for yesterday and
     * the date otherwise. Empty for future or unset dates.

     * @return Formatted date.
     */
    fun formattedTransactionDate(): String = when {
        // For the progress item, now minus Long.MIN_VALUE overflows to a negative number, so it
        // also gets an empty date.
        System.currentTimeMillis() - created < 0 || created == 0L -> ""
        DateUtils.isToday(created) -> AppUtils.getTimeFormat().format(created)
        // Adding one day lands on today only if created was yesterday.
        DateUtils.isToday(created + DateUtils.DAY_IN_MILLIS) -> ResourceUtils.getString(R.string.chat_yesterday)
        else -> SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(created)
    }

    /**
     * Gets the formatted transaction type.

     * @return Formatted type.
     */
    fun formattedTransactionType(): String = when {
        // Gift
        type == Transaction.TYPE_GIFT -> ResourceUtils.getString(R.string.statistics_transaction_type_gift)
        // Session
        isSessionTransaction() -> ResourceUtils.getString(R.string.statistics_transaction_type_session)
        // Not session, not gift, no message
        messageId == null -> {
            // This is reached only for non-gift, non-session transactions without a message.
            // TYPE_PROGRESS and TYPE_UNSET fall through to the empty string.
            when (type) {
                Transaction.TYPE_TRANSFER -> ResourceUtils.getString(R.string.statistics_transaction_type_transfer)
                Transaction.TYPE_PURCHASE -> ResourceUtils.getString(R.string.statistics_transaction_type_purchase)
                Transaction.TYPE_DEBIT -> ResourceUtils.getString(R.string.statistics_transaction_type_debit)
                Transaction.TYPE_REFUND -> ResourceUtils.getString(R.string.statistics_transaction_type_refund)
                Transaction.TYPE_DIRECT_CREDIT -> ResourceUtils.getString(R.string.statistics_transaction_type_direct_credit)
                Transaction.TYPE_DIRECT_REFUND -> ResourceUtils.getString(R.string.statistics_transaction_type_storno)
                else -> ResourceUtils.getString(R.string.common_empty)
            }
        }
        // Not session, not gift, with a message
        else -> when (messageType) {
            // Video message
            5 -> ResourceUtils.getString(R.string.statistics_transaction_type_video)
            // Photo message
            2 -> ResourceUtils.getString(R.string.statistics_transaction_type_photo)
            else -> ResourceUtils.getString(R.string.statistics_transaction_type_session)
        }
    }

    /**
     * A payout title needs both user fields to be null. Debit gets its own title even when a user
     * name is present.
     */
    fun getTransactionTitle(): String {
        val titleRes = when {
            // Transaction is payout with no user associated
            otherUserName == null && otherUserId == null && type == TYPE_DIRECT_CREDIT -> R.string.statistics_payout
            // Debit
            type == TYPE_DEBIT -> R.string.statistics_transaction_type_debit_title
            // Everything else: the other user's name, if there is one
            else -> if (otherUserName != null) return otherUserName else R.string.chat_user_deleted
        }

        // This is reached only when the when-block produced a resource id. An existing
        // otherUserName has already been returned.
        return ResourceUtils.getString(titleRes)
    }

    /** Return transaction icon resource id depending on the type. */
    fun iconRes(): Int = when {
        // Gift is checked before session. Any other transaction picks its icon from messageType,
        // even without a messageId, and the default 0 gives the chat icon.
        type == TYPE_GIFT -> R.drawable.ic_gift_grey
        isSessionTransaction() -> R.drawable.ic_chat_grey
        else -> when {
            // Photo message
            messageType == 2 -> R.drawable.ic_image_grey
            // Video message
            messageType == 5 -> R.drawable.ic_movie_grey
            else -> R.drawable.ic_chat_grey
        }
    }

    /** Here we detect whether this transaction is session transaction or not. */
    fun isSessionTransaction(): Boolean = type == Transaction.TYPE_TRANSFER
            && sessionId.isNullOrBlank() == false
            && messageId.isNullOrBlank()

    /** Here we detect whether this transaction is refund. */
    fun isRefund(): Boolean = type == TYPE_REFUND

    // Mappers ----------------------------------------------------------------------------------------------------------------------------

    /** Transform this transaction into REALM representation. */
    fun toRealm() = RealmTransaction(id, amount, created, type, sessionId,
            otherUserId, otherUserName, messageId, messageType)

    // End of mappers ---------------------------------------------------------------------------------------------------------------------
}

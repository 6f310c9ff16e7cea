package de.brivoza.app.model.common.statistics

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm representation of a Transaction, as the statistics cache keeps it. Realm stores the
 * message type as a long.
 */
open class RealmTransaction() : RealmObject() {

    @PrimaryKey
    var id: String = ""
    var amount: Double = 0.0
    var created: Long = 0
    var type: Int = Transaction.TYPE_UNSET
    var sessionId: String? = null
    var otherUserId: String? = null
    var otherUserName: String? = null
    var messageId: String? = null
    var messageType: Long = 0

    constructor(id: String, amount: Double, created: Long, type: Int, sessionId: String?, otherUserId: String?,
                otherUserName: String?, messageId: String?, messageType: Int) : this() {
        this.id = id
        this.amount = amount
        this.created = created
        this.type = type
        this.sessionId = sessionId
        this.otherUserId = otherUserId
        this.otherUserName = otherUserName
        this.messageId = messageId
        this.messageType = messageType.toLong()
    }

    /** Transform this REALM representation back into a transaction. */
    fun toTransaction() = Transaction(id, amount, created, type, sessionId, otherUserId, otherUserName, messageId,
            messageType.toInt())
}

/*
 * Listens continuously to a chat's messages whose "created" value lies between two bounds. Each
 * child snapshot is turned into a Message for the given chat and user. Each sync override hands
 * one kind of event from the paged listener base to the matching callback of the supplied
 * MessageRangeChangedListener. Unlike the one-shot page request, this query is kept synced.
 */
package de.brivoza.app.firebase

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Query
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.model.common.message.MessageKt
import app.support.AppUtils.Companion.currentThreadId as getCurrentThreadId

class MessageRangeListener(
        private val chatId: String,
        private val userId: String,
        private val fromCreated: Double,
        private val toCreated: Double,
        private val listener: MessageRangeChangedListener
) : FirebasePagedListener<Message>() {
    /**
     * The Int and Long constructors widen both bounds to Double before querying.
     */
    constructor(chatId: String, userId: String, fromCreated: Int, toCreated: Int, listener: MessageRangeChangedListener) : this(chatId, userId, fromCreated.toDouble(), toCreated.toDouble(), listener)
    constructor(chatId: String, userId: String, fromCreated: Long, toCreated: Long, listener: MessageRangeChangedListener) : this(chatId, userId, fromCreated.toDouble(), toCreated.toDouble(), listener)

    /**
     * Callbacks receive Messages that getModel has already converted. onMessagesPaged receives a
     * whole list rather than a single message.
     */
    interface MessageRangeChangedListener {
        fun onMessageAdded(message: Message)
        fun onMessageChanged(message: Message)
        fun onMessageRemoved(message: Message)
        fun onMessageMoved(message: Message)
        fun onMessagesPaged(messages: List<Message>)
    }

    override fun getModel(snapshot: DataSnapshot): Message {
        return MessageKt.toMessage(snapshot, chatId, userId)
    }

    override fun getReference(): Query {
        Log.d("__PAGE", "MessageRangeListener() id: ${getCurrentThreadId()} query: startAt($fromCreated), endAt($toCreated)")
        // startAt and endAt are both inclusive. From 100 to 200, messages created exactly at 100
        // or 200 are included.
        val query =
                FirebaseManager
                        .getMessagesRef(chatId, userId)
                        .orderByChild("created")
                        .startAt(fromCreated)
                        .endAt(toCreated)
        // Keeps this range cached and refreshed on the device even while no listener is attached,
        // the opposite of the page request's setting.
        query.keepSynced(true)
        return query
    }

    override fun syncAdded(child: Message) {
        listener.onMessageAdded(child)
    }

    override fun syncChanged(child: Message) {
        listener.onMessageChanged(child)
    }

    override fun syncRemoved(child: Message) {
        listener.onMessageRemoved(child)
    }

    override fun syncMoved(child: Message) {
        listener.onMessageMoved(child)
    }

    /**
     * Passes the list through unchanged, in the order the base class supplies it.
     */
    override fun syncPaged(children: List<Message>) {
        listener.onMessagesPaged(children)
    }
}

/*
 * Fetches one page of a chat's messages a single time. Messages are ordered by the "created"
 * child, end at an anchor value and are capped to the last itemCount entries. The base single
 * request gets the query from getReference and turns the snapshot into the result through
 * getModel.
 */
package de.brivoza.app.firebase

import androidx.annotation.IntRange
import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Query
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.model.common.message.MessageKt
import app.support.AppUtils.Companion.currentThreadId as getCurrentThreadId

class MessagePageRangeQueryRequest(
        private val chatId: String,
        private val userId: String,
        private val createdEndAnchor: Double,
        @IntRange(from = 0)
        private val itemCount: Int
) : FirebaseSingleRequest<List<Message>>() {
    /**
     * Both extra constructors widen the anchor to Double, so 1700L and 1700 both query as 1700.0.
     */
    constructor(chatId: String, userId: String, createdEndAnchor: Long, @IntRange(from = 0) itemCount: Int) : this(chatId, userId, createdEndAnchor.toDouble(), itemCount)
    constructor(chatId: String, userId: String, createdEndAnchor: Int, @IntRange(from = 0) itemCount: Int) : this(chatId, userId, createdEndAnchor.toDouble(), itemCount)

    override fun getModel(snapshot: DataSnapshot): List<Message> {
        // The children follow the query order, so the list runs from the oldest "created" value to
        // the newest.
        return snapshot.children.map { MessageKt.toMessage(it, chatId, userId) }
    }

    override fun getReference(): Query {
        Log.d("__PAGE", "MessagePageRangeQueryRequest() id: ${getCurrentThreadId()} query: limitToLast($itemCount), endAt($createdEndAnchor)")
        // endAt is inclusive and limitToLast keeps the newest matches. With created values 1 to
        // 10, anchor 7 and itemCount 3, the page holds 5, 6 and 7.
        val query =
                FirebaseManager
                        .getMessagesRef(chatId, userId)
                        .orderByChild("created")
                        .endAt(createdEndAnchor)
                        .limitToLast(itemCount)
        // Syncs this range only while a listener is attached.
        query.keepSynced(false)
        return query
    }
}

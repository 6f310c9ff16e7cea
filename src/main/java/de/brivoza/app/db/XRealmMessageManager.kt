/*
 * Stores chat messages in Realm and pages through them backward by creation time, with every
 * public method synchronized on LOCK. findInRange first asks findNextRange for the creation time
 * of the offset-th newest message at or before rangeEnd. It then returns all of that chat's
 * messages between that time and rangeEnd, newest first. If fewer than offset messages exist,
 * defaultRangeStart becomes the lower bound. Write methods convert Message to its Realm form and
 * run inside the realm extension block.
 */
package de.brivoza.app.db

import de.brivoza.app.model.common.message.Message
import de.brivoza.app.model.common.message.realm.RealmMessage
import de.brivoza.app.model.common.message.realm.RealmMessageKt
import de.brivoza.app.util.extension.realm
import io.realm.Realm
import io.realm.Sort

object XRealmMessageManager {

    /**
     * The vararg overload takes this lock and then calls the list overload, which takes it again;
     * this works because JVM monitors are reentrant.
     */
    val LOCK = Object()

    fun findInRange(
        chatId: String,
        rangeEnd: Long,
        defaultRangeStart: Long,
        offset: Int
    ): List<Message> {
        return synchronized(LOCK) {
            // With offset 2 and messages at 50, 40 and 30 up to rangeEnd 50, start is 40 and the
            // result is 50 and 40. Because both bounds are inclusive, messages that share time 40
            // are all returned, which can be more than offset.
            val start = findNextRange(chatId, rangeEnd, offset) ?: defaultRangeStart
            findInRange(chatId, start, rangeEnd)
        }
    }

    fun update(changed: List<Message>, removed: List<Message>) {
        if (changed.isNotEmpty() || removed.isNotEmpty()) {
            synchronized(LOCK) {
                // Removals are applied before upserts, so a message listed in both lists ends up
                // stored.
                val removedIds = removed.map { message -> message.messageId }.toTypedArray()
                val changedRealm = changed.map { message -> message.toRealm() }
                realm {
                    if (removedIds.isNotEmpty()) {
                        where(RealmMessage::class.java)
                            .`in`("messageId", removedIds)
                            .findAll()
                            .deleteAllFromRealm()
                    }
                    if (changedRealm.isNotEmpty()) {
                        insertOrUpdate(changedRealm)
                    }
                }
            }
        }
    }

    fun insertOrUpdate(message: Message) {
        synchronized(LOCK) {
            realm { insertOrUpdate(message.toRealm()) }
        }
    }

    fun insertOrUpdate(vararg messages: Message) {
        synchronized(LOCK) {
            insertOrUpdate(messages.asList())
        }
    }

    fun insertOrUpdate(messages: List<Message>) {
        // The conversion runs before the lock is taken, which keeps the time spent holding it
        // short.
        val realms = messages.map(Message::toRealm)
        synchronized(LOCK) {
            realm { insertOrUpdate(realms) }
        }
    }

    fun delete(messages: List<Message>) {
        synchronized(LOCK) {
            val messageIds = messages.map { message -> message.messageId }.toTypedArray()
            realm {
                where(RealmMessage::class.java)
                    .`in`("messageId", messageIds)
                    .findAll()
                    .deleteAllFromRealm()
            }
        }
    }

    fun delete(message: Message) {
        synchronized(LOCK) {
            realm {
                where(RealmMessage::class.java)
                    .equalTo("messageId", message.messageId)
                    .findAll()
                    .deleteAllFromRealm()
            }
        }
    }

    // Creation time of the offset-th newest message up to rangeEnd, or null if there are fewer.
    private fun findNextRange(chatId: String, rangeEnd: Long, offset: Int): Long? {
        val range = Realm.getDefaultInstance().use { it.where(RealmMessage::class.java)
            .equalTo("chatId", chatId)
            .lessThanOrEqualTo("created", rangeEnd)
            .findAllSorted("created", Sort.DESCENDING).take(offset).map { message -> message.created } }
        return when {
            // An offset of 0 gives an empty range that is not shorter than 0, so lastOrNull
            // returns null and the caller falls back to defaultRangeStart.
            range.size < offset -> null
            else -> range.lastOrNull()
        }
    }

    private fun findInRange(chatId: String, rangeStart: Long, rangeEnd: Long): List<Message> {
        // Messages are converted with toMessage while the Realm is still open, and use then closes
        // it.
        return Realm.getDefaultInstance().use { it.where(RealmMessage::class.java)
            .equalTo("chatId", chatId)
            .greaterThanOrEqualTo("created", rangeStart)
            .lessThanOrEqualTo("created", rangeEnd)
            .findAllSorted("created", Sort.DESCENDING)
            .map(RealmMessageKt::toMessage) }
    }

}

/*
 * Reads and writes transaction records in the default Realm, and both methods hold one shared lock
 * so a read never overlaps an update. Reads return a page of up to count plain Transaction
 * objects, newest first, created at or before an optional cursor. Updates delete records by id and
 * then upsert changed ones inside a single Realm write transaction.
 */
package de.brivoza.app.db

import de.brivoza.app.model.common.statistics.RealmTransaction
import de.brivoza.app.model.common.statistics.Transaction
import io.realm.Realm
import io.realm.Sort
import kotlin.math.min

object RealmTransactionsManager {

    /**
     * Both methods synchronize on this object, so callers that share it with other Realm code get
     * the same ordering.
     */
    val TRANSACTIONS_LOCK = Object()

    fun getSortedTransactions(created: Long?, count: Int): List<Transaction> {
        return synchronized(TRANSACTIONS_LOCK) {
            Realm.getDefaultInstance().use { realm ->
            var query = realm.where(RealmTransaction::class.java)
            if (created != null) {
                // A Long.MIN_VALUE cursor returns an empty list at once; the non-local return
                // still closes the Realm through use.
                if (created == Long.MIN_VALUE) {
                    return ArrayList()
                }
                query = query.lessThanOrEqualTo("created", created)
            }
            val transactions = query.findAllSorted("created", Sort.DESCENDING)
            // Results are mapped to Transaction before use closes the Realm; for example, 3
            // matches with count 10 give 3 items.
            transactions.take(min(transactions.size, count)).map(RealmTransaction::toTransaction)
            }
        }
    }

    fun updateTransactions(
        changedTransactions: HashSet<Transaction>,
        removedTransactionIds: List<String>
    ) {
        val hasDeleted = removedTransactionIds.isNotEmpty()
        val hasChanged = changedTransactions.isNotEmpty()
        // With nothing to delete or change, no Realm is opened and the lock is not taken.
        if (hasDeleted || hasChanged) {
            synchronized(TRANSACTIONS_LOCK) {
                Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    // Deletion runs before the upsert, so an id that is both removed and changed
                    // ends up stored.
                    if (hasDeleted) {
                        val query = it.where(RealmTransaction::class.java)
                        query.`in`("id", removedTransactionIds.toTypedArray()).findAll()
                            .deleteAllFromRealm()
                    }
                    if (hasChanged) {
                        it.insertOrUpdate(changedTransactions.map(Transaction::toRealm))
                    }
                }
                }
            }
        }
    }

}

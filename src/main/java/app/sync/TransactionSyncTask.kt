/*
 * Merges one page of server transactions into the controller's unsynced local list. Local entries
 * inside the page's time range are dropped under the controller lock, and those missing from the
 * page are recorded as deleted. Both sets are then written to Realm under CacheLock. A single
 * SyncResult is emitted with the page sorted by natural order.
 */
package app.sync

import android.util.Log
import de.brivoza.app.model.common.statistics.Transaction
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.realm.Realm
import app.cities.CacheLockKt as CacheLock
import app.cities.SyncTransactionsTransaction

class TransactionSyncTask(
        private val offset: Int,
        private val limit: Int,
        private val total: Int,
        private val items: List<Transaction>,
        private val repository: TransactionController) : ObservableOnSubscribe<TransactionController.SyncResult> {

    override fun subscribe(emitter: ObservableEmitter<TransactionController.SyncResult>) {

        val isInitialSync = offset == 0
        val isComplete = offset + limit >= total
        val isEmpty = items.isEmpty()

        val synced = items.toHashSet()
        val deleted = hashSetOf<Transaction>()

        // The range runs from the last item's created time to the first's. The first page leaves
        // the top open and the final page leaves the bottom open. For offset 20, limit 20, total
        // 50, both ends are bounded. A middle page that is empty spans every value, so every
        // unsynced entry is removed and counted as deleted.
        val latest = if (!isInitialSync && !isEmpty) items.first().created else Long.MAX_VALUE
        val earliest = if (!isComplete && !isEmpty) items.last().created else Long.MIN_VALUE

        // A complete sync resets lastSyncedAt to Long.MIN_VALUE; an empty page leaves it as it
        // was.
        if (!isEmpty) repository.lastSyncedAt = if (isComplete) Long.MIN_VALUE else items.last().created
        repository.syncedCount += items.size

        Log.d("__STATS", "unsynced before: " + repository.unsyncedTransactions.size)

        synchronized(repository.lock) {

            val i = repository.unsyncedTransactions.iterator()

            // Local entries inside this page's time range are replaced by the server's;
            // those the server no longer returns count as deleted.
            while (i.hasNext()) {
                val next = i.next()
                if (next.created in earliest..latest) {
                    // Membership relies on Transaction's equals and hashCode.
                    if (!synced.contains(next)) deleted.add(next)
                    i.remove()
                }
            }
        }

        Log.d("__STATS", "unsynced after: " + repository.unsyncedTransactions.size)

        val sorted = when {
            items.size > 1  -> items.sorted()
            else            -> items.toList()
        }

        val deletedIds = deleted.map { it.id }
        val hasDeleted = deletedIds.isNotEmpty()
        val hasSynced = synced.isNotEmpty()

        // Realm is opened only when there is something to write; use closes the instance
        // afterwards.
        if (hasDeleted || hasSynced) {
            synchronized(CacheLock.lock) {
                Realm.getDefaultInstance().use { it.executeTransaction(SyncTransactionsTransaction(hasDeleted, deletedIds, hasSynced, synced)) }
            }
        }

        // Only onNext is called; the emitter is never completed here.
        emitter.onNext(TransactionController.SyncResult(isComplete, sorted, synced, deleted))
    }
}

/*
 * Merges a page of transactions into the controller's list and then issues a
 * GetTransactionsRequest. An empty list is simply replaced by the page; otherwise only entries not
 * yet present are inserted in sorted position. The request limit is derived from the size of
 * syncedTransactions. It runs with page, error and done handlers that all take the controller, and
 * the reload flag goes to the page and done handlers.
 */
package androidx.collection

import app.sync.TransactionController
import app.sync.TransactionDoneHandler
import app.sync.TransactionErrorHandler
import app.sync.TransactionPageHandler
import data.observable.SortedItemList
import de.brivoza.app.model.api.statistics.GetTransactionsRequest
import de.brivoza.app.model.common.statistics.Transaction
import io.reactivex.functions.Consumer
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.util.ListenerSet
import kotlin.math.max

class TransactionSyncCallback(@JvmField val owner: Any, @JvmField val reload: Boolean) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val _this = owner as TransactionController
        val unsyncedPage = o as List<*>

        if (!_this.transactions.isEmpty()) {
            val newItems = ArrayList<Any?>()
            for (item in unsyncedPage) {
                val transaction = item as Transaction
                // Presence is tested with lastIndexOf, so by equals, against the list as it was
                // before any insert here; an item repeated within the page is therefore added each
                // time it appears.
                if (_this.transactions.lastIndexOf(transaction) < 0) {
                    newItems.add(item)
                }
            }
            for (item in newItems) {
                // Each new item goes to its sorted position instead of being appended.
                SortedItemList.`insertSorted$default`(_this.transactions, item as Transaction, 0, 2, null)
            }
        } else {
            // An empty list takes the page as is, with no duplicate check or sorting here.
            @Suppress("UNCHECKED_CAST")
            _this.transactions.setAll(unsyncedPage as List<Transaction>)
        }

        // at least one page of 20, rounded up to whole pages covering what is already synced
        val limit = if (!_this.syncedTransactions.isEmpty()) {
            // For example, 45 synced items give (45 + 19) / 20 = 3 pages and a limit of 60; 20
            // items give exactly 20, and 21 give 40.
            max(1, (_this.syncedTransactions.size + 20 - 1) / 20) * 20
        } else {
            20
        }
        val request = GetTransactionsRequest(_this.filterType, limit)
        request.run(
            TransactionPageHandler(_this, reload),
            TransactionErrorHandler(_this),
            TransactionDoneHandler(_this, reload)
        )
    }
}

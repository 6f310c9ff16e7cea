/*
 * Loads a transaction history page by page, first from the local Realm store and then from the
 * server, and keeps the displayed sorted list in step with both. Each page cycle reads local
 * transactions after the localCreated cursor and merges them on the main thread. It then asks the
 * server for a page at serverOffset, sized by computeCount. Local rows that fall inside the server
 * page's time window are settled: server rows overwrite them, and rows the server no longer
 * returns are deleted from Realm and from the list. pagedRequestIsRunning lets only one cycle run
 * at a time, and SYNC_LOCK guards unsyncedTransactions on the io threads.
 */
package de.brivoza.app.ui.statistics

import android.util.Log

import de.brivoza.app.R
import de.brivoza.app.api.BaseRequest
import de.brivoza.app.db.RealmTransactionsManager
import de.brivoza.app.model.api.statistics.GetTransactionsRequest
import de.brivoza.app.model.common.statistics.Transaction
import de.brivoza.app.mvvm.BaseFragmentViewModel
import de.brivoza.app.mvvm.observable.ObservableProgressMode
import de.brivoza.app.mvvm.observable.ObservableSnackbar
import de.brivoza.app.ui.statistics.fragment.StatisticsFragment
import de.brivoza.app.util.collections.SortedList
import de.brivoza.app.util.view.PaginatedRecycler

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the paging state for the statistics screen; init starts the first load, and restore puts
 * saved state back, restarting the load when the restored mode is 3.
 */
class StatisticsViewModel(fragment: StatisticsFragment) : BaseFragmentViewModel<StatisticsFragment>(fragment) {

    companion object {
        /**
         * Page size, used both for the local Realm read and as the unit of the server count; only
         * this companion can change it.
         */
        var TRANSACTIONS_PER_PAGE_COUNT: Int = 20
            private set
    }

    /**
     * Guards unsyncedTransactions, and the localCreated update in the local read, while background
     * work runs on io threads.
     */
    val SYNC_LOCK: Any = Object()

    /**
     * Creation-time cursor passed to the next local Realm read; it moves to the last local or
     * server row's created value and becomes Long.MIN_VALUE after the server's last page.
     */
    @Volatile var localCreated: Long? = null
    @Volatile var serverOffset: Int = 0
    @Volatile var isLastPage: Boolean = false
    /**
     * Set for a whole cycle, from the local read through the server reply, so page requests
     * arriving meanwhile return at once; only the server success and error handlers clear it.
     */
    val pagedRequestIsRunning: AtomicBoolean = AtomicBoolean(false)
    val mode: ObservableProgressMode = ObservableProgressMode()
    val snackbar: ObservableSnackbar = ObservableSnackbar()
    /**
     * Transactions read from Realm that no server page has settled yet; each server page removes
     * those inside its window, and the remaining count drives computeCount.
     */
    val unsyncedTransactions: HashSet<Transaction> = HashSet()
    /**
     * Displayed rows, which may end with one progress row of type -1 added by addProgressToList.
     */
    var transactions: SortedList<Transaction> = SortedList()

    val listener: ((position: Int, model: Transaction) -> Unit) = { _, _ -> }

    /**
     * Asks for the next page on each callback until the server has reported its last page.
     */
    val onPageListener: PaginatedRecycler.OnPageListener = object : PaginatedRecycler.OnPageListener {
        override fun onPage() {
            if (!isLastPage)
                requestStatisticsPaged()
        }
    }

    fun init() {
        requestStatisticsInitial()
    }

    /**
     * Restore statistics from save state
     *
     * @param isLastPage Was the last page received from the server?
     * @param mode Current progress mode
     * @param localCreated Creation time of latest transaction for local paging
     * @param serverOffset Offset for paging request the server
     * @param unsynedTransactions Unsynced transaction hashSet
     * @param transactions List of drawn transaction items
     */
    fun restore(isLastPage: Boolean,
                mode: Int,
                localCreated: Long?,
                serverOffset: Int,
                unsynedTransactions: HashSet<Transaction>,
                transactions: List<Transaction>) {
        this.isLastPage = isLastPage
        this.mode.setType(mode)
        this.localCreated = localCreated
        this.serverOffset = serverOffset
        this.unsyncedTransactions.clear()
        this.unsyncedTransactions.addAll(unsynedTransactions)
        this.transactions.update(transactions)
        if (mode == 3) {
            //resume loading
            requestStatisticsInitial()
        }
    }

    /**
     * Appends the type -1 progress row only when the list does not already end with one, so
     * repeated page loads never stack several.
     */
    fun addProgressToList() {
        val last: Transaction? = transactions.lastOrNull()
        if (last == null || last.type != -1) {
            transactions.addSortedLast(Transaction.makeProgress())
        }
    }

    /**
     * Removes only a trailing progress row; every other row is left in place.
     */
    fun removeProgressFromList() {
        val last: Transaction? = transactions.lastOrNull()
        if (last != null && last.type == -1) {
            transactions.removeAt(transactions.size - 1)
        }
    }

    fun requestStatisticsInitial() {
        requestStatisticsPaged(true)
    }

    @JvmOverloads
    fun requestStatisticsPaged(initialRequest: Boolean = false) {
        if (pagedRequestIsRunning.get()) return
        pagedRequestIsRunning.set(true)
        // Local step on an io thread: rows are recorded as unsynced and the cursor moves to the
        // last row's created time; an empty page leaves the cursor unchanged.
        Observable.create<List<Transaction>> { it ->
            val unsyncedPage = RealmTransactionsManager.getSortedTransactions(localCreated,
                    TRANSACTIONS_PER_PAGE_COUNT)
            synchronized(SYNC_LOCK) {
                unsyncedTransactions.addAll(unsyncedPage)
                if (!unsyncedPage.isEmpty()) {
                    localCreated = unsyncedPage.last().created
                }
            }
            it.onNext(unsyncedPage)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ unsyncedPage ->
                               if (transactions.isEmpty()) {
                                   transactions.update(unsyncedPage)
                               } else {
                                   // Only rows not already shown are appended, so reading the same
                                   // local page again adds no duplicates.
                                   for (item in unsyncedPage.filter { transactions.lastIndexOf(it) < 0 }) {
                                       transactions.addSortedLast(item)
                                   }
                               }
                               // The server request starts only after the local rows are merged,
                               // so its reply can correct or remove them.
                               requestPage(initialRequest)
                           })
    }

    fun requestPage(initialRequest: Boolean = false) { BaseRequest.run(GetTransactionsRequest(serverOffset, computeCount()),
             {
                // Full-screen progress appears only for an initial load with nothing shown; later
                // pages use the inline progress row.
                if (transactions.isEmpty() && initialRequest) mode.progress()
                if (!initialRequest) addProgressToList()
            },
             { (from, count, total, transactionList) ->
                Observable.create<Page> {
                    val changedTransactions = HashSet<Transaction>()
                    val removedTransactions = HashSet<Transaction>()
                    val isFirst = from == 0
                    // Example: from 40, count 20, total 60 gives isLast true; from 20 with the
                    // same count and total gives false.
                    val isLast = from + count >= total
                    val noItems = transactionList.isEmpty()
                    //Compute inclusive timeframe bounds, open towards the first and the last page
                    val upper : Long = if (!isFirst && !noItems) transactionList.first().created else Long.MAX_VALUE
                    val lower : Long = if (!isLast && !noItems) transactionList.last().created else Long.MIN_VALUE
                    if (!noItems)
                        // After the last page the cursor becomes Long.MIN_VALUE; an empty page
                        // leaves it unchanged.
                        localCreated = if (isLast) Long.MIN_VALUE else transactionList.last().created
                    // The offset moves by the rows actually returned; for example, 20 becomes 38
                    // when only 18 arrive.
                    serverOffset += transactionList.size //Advance the cursor
                    changedTransactions.addAll(transactionList)
                    Log.d("__STATS", "unsynced before: ${unsyncedTransactions.size}")
                    synchronized(SYNC_LOCK) {
                        val it = unsyncedTransactions.iterator()
                        while (it.hasNext()) {
                            val item = it.next()
                            // An unsynced row inside the window leaves the set either way; it is
                            // marked removed unless the server returned an equal item.
                            if (item.created in lower..upper) {
                                if (!changedTransactions.contains(item)) {
                                    removedTransactions.add(item)
                                }
                                it.remove()
                            }
                        }
                    }
                    Log.d("__STATS", "unsynced after: ${unsyncedTransactions.size}")
                    val changedTransactionList = transactionList.sorted()
                    // Realm gets the server rows and the ids to delete before the result is posted
                    // to the main thread.
                    RealmTransactionsManager.updateTransactions(changedTransactions, removedTransactions.map { it.id })
                    it.onNext(Page(isLast, changedTransactionList, changedTransactions, removedTransactions))
                }.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe {
                            // Rows marked removed are dropped first, so the merge below cannot
                            // keep them.
                            for (item in it.removedTransactions) {
                                val index = transactions.lastIndexOf(item)//TODO linear :facepalm:
                                if (index >= 0) {
                                    transactions.removeAt(index)
                                }
                            }
                            val lastTransaction = transactions.lastOrNull()
                            // An empty list, or one holding only the progress row, is replaced by
                            // the sorted server page; otherwise each server row is merged one by
                            // one.
                            if (lastTransaction == null || (transactions.size == 1 && lastTransaction.type == -1)) {
                                transactions.update(it.changedTransactionList)
                            } else {
                                for (changedItem in it.changedTransactions) {
                                    val index = transactions.lastIndexOf(changedItem)//TODO linear :facepalm:
                                    if (index < 0) {
                                        transactions.addSortedLast(changedItem)
                                    } else {
                                        val item = transactions.get(index)
                                        // A matched row is overwritten only when deepEquals
                                        // reports a difference.
                                        if (!item.deepEquals(changedItem)) {
                                            transactions.set(index, changedItem)
                                        }
                                    }
                                }
                            }
                            Log.d("__STATS", "changed: ${it.changedTransactions.size} removed: ${it.removedTransactions.size} unsyncedTransactions: ${unsyncedTransactions.size} ")
                            isLastPage = it.isLastPage
                            // Released before the progress row is removed, so the next page
                            // request can start.
                            pagedRequestIsRunning.set(false)
                            removeProgressFromList()
                            mode.fromList(transactions)
                        }
            },
             { error ->
                if (transactions.isEmpty() && initialRequest) {
                    snackbar.show(error.stringRes(R.string.statistics_reload))
                    mode.reloader()
                }
                pagedRequestIsRunning.set(false)
                removeProgressFromList()
            }) }

    fun reloadStatistics() {
        requestStatisticsInitial()
    }

    /**
     * Requests enough whole pages to cover every unsynced local row. With page size 20: 0 unsynced
     * gives 20, 20 gives 20, and 25 gives (25 + 19) / 20 = 2 pages, so 40.
     */
    fun computeCount() : Int {
        val nextCount : Int = if (unsyncedTransactions.isEmpty()) {
            TRANSACTIONS_PER_PAGE_COUNT
        } else {
            val pageCount = (unsyncedTransactions.size + TRANSACTIONS_PER_PAGE_COUNT - 1) / TRANSACTIONS_PER_PAGE_COUNT
            TRANSACTIONS_PER_PAGE_COUNT * Math.max(1, pageCount) //Never request 0 transactions
        }
        return nextCount
    }

    /**
     * Result of settling one server page, passed from the io thread to the main thread: the sorted
     * rows for a full replace, and the changed and removed sets for a row-by-row merge.
     */
    data class Page(val isLastPage: Boolean,
                    val changedTransactionList: List<Transaction>,
                    val changedTransactions: HashSet<Transaction>,
                    val removedTransactions: HashSet<Transaction>
    )
}

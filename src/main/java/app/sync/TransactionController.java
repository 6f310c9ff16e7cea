package app.sync;

import androidx.collection.TransactionSyncCallback;

import app.base.FragmentViewModel;
import app.cities.CacheLockKt;
import app.state.ContactInfo;
import app.ui.list.PagingRecyclerView;
import app.util.CharLimit;

import data.observable.SortedItemList;

import de.brivoza.app.model.common.statistics.RealmTransaction;
import de.brivoza.app.model.common.statistics.Transaction;
import de.brivoza.app.mvvm.observable.ObservableProgressMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import statistics.ui.StatisticsFragment;

/**
 * Pages the user's transactions for the statistics screen, newest first: each page shows the
 * cached transactions first, then asks the server for the same span and settles the cache and the
 * list against its answer.
 */
public final class TransactionController extends FragmentViewModel<StatisticsFragment> {

    public static final int PAGE_SIZE = 20;

    /**
     * Guards unsyncedTransactions, which the cached and the server steps change on io threads.
     */
    public final Object lock = new Object();

    /**
     * Created time of the oldest cached transaction read so far: null before the first page,
     * Long.MIN_VALUE once the server has sent its last page.
     */
    public volatile Long localCreated;

    /**
     * How many transactions the server has sent; the next request starts there.
     */
    public volatile int serverOffset;

    public volatile boolean isLastPage;

    public final AtomicBoolean pagedRequestIsRunning = new AtomicBoolean(false);

    public final ContactInfo contact = new ContactInfo(ObservableProgressMode.CONTENT);

    /**
     * The progress mode under the name the screen saves and restores it by.
     */
    public final ContactInfo mode = contact;

    public final CharLimit charLimit = new CharLimit();

    /**
     * Cached transactions that are shown but no server page has confirmed yet.
     */
    public final HashSet<Transaction> unsyncedTransactions = new HashSet<>();

    public final SortedItemList<Transaction> transactions = new SortedItemList<>();

    public final Function2<Integer, Transaction, Unit> transactionAction = (position, transaction) -> Unit.INSTANCE;

    public final PagingRecyclerView.OnPageListener pageListener = () -> {
        // No further requests once the server has sent its last page.
        if (!isLastPage) {
            load(false);
        }
    };

    public TransactionController(StatisticsFragment fragment) {
        super(fragment);
    }

    public final void register(StatisticsFragment fragment) {
        setFragment(fragment);
    }

    /**
     * Loads the next page. reload marks a first load, which shows full-screen progress on an empty
     * list instead of a progress row.
     */
    public final void load(boolean reload) {
        if (pagedRequestIsRunning.get()) return;
        pagedRequestIsRunning.set(true);
        // The cached page is read on io; TransactionSyncCallback shows it and asks the server for
        // the same span.
        Observable.fromCallable(this::readCachedPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TransactionSyncCallback(this, reload));
    }

    /**
     * The reloader's retry.
     */
    public final void syncTransactions(boolean reload) {
        load(reload);
    }

    /**
     * Drops the progress row, so that a saved list holds transactions only.
     */
    public final void syncState() {
        removeProgressFromList();
    }

    public final List<Transaction> readCachedPage() {
        List<Transaction> page = getSortedTransactions(localCreated, PAGE_SIZE);
        synchronized (lock) {
            unsyncedTransactions.addAll(page);
            if (!page.isEmpty()) {
                localCreated = page.get(page.size() - 1).getCreated();
            }
        }
        return page;
    }

    /**
     * Newest first, at most count cached transactions created at or before created; null means no
     * upper bound.
     */
    public static List<Transaction> getSortedTransactions(Long created, int count) {
        ArrayList<Transaction> result = new ArrayList<>();
        // Long.MIN_VALUE: the server's last page is in, nothing older is cached.
        if (created != null && created == Long.MIN_VALUE) {
            return result;
        }
        synchronized (CacheLockKt.lock) {
            Realm realm = Realm.getDefaultInstance();
            try {
                RealmQuery<RealmTransaction> query = realm.where(RealmTransaction.class);
                if (created != null) {
                    query = query.lessThanOrEqualTo("created", created);
                }
                RealmResults<RealmTransaction> found = query.findAll().sort("created", Sort.DESCENDING);
                for (int i = 0; i < Math.min(found.size(), count); i++) {
                    result.add(found.get(i).toTransaction());
                }
            } finally {
                realm.close();
            }
        }
        return result;
    }

    /**
     * A progress row (type -1) stays the last item and is added once.
     */
    public final void addProgressToList() {
        Transaction last = CollectionsKt.lastOrNull(transactions);
        if (last == null || last.getType() != Transaction.TYPE_PROGRESS) {
            SortedItemList.insertSorted$default(transactions, Transaction.Companion.makeProgress(), 0, 2, null);
        }
    }

    public final void removeProgressFromList() {
        Transaction last = CollectionsKt.lastOrNull(transactions);
        if (last != null && last.getType() == Transaction.TYPE_PROGRESS) {
            transactions.remove(transactions.size() - 1);
        }
    }

    /**
     * Applies a server page that TransactionSyncTask has settled against the cache.
     */
    public final void onSynced(SyncResult page) {
        for (Transaction item : page.removedTransactions) {
            int index = transactions.lastIndexOf(item);
            if (index >= 0) {
                transactions.remove(index);
            }
        }
        Transaction last = CollectionsKt.lastOrNull(transactions);
        // An empty list, or one holding only the progress row, takes the sorted page whole.
        if (last == null || (transactions.size() == 1 && last.getType() == Transaction.TYPE_PROGRESS)) {
            transactions.setAll(page.changedTransactionList);
        } else {
            for (Transaction changed : page.changedTransactions) {
                int index = transactions.lastIndexOf(changed);
                if (index < 0) {
                    SortedItemList.insertSorted$default(transactions, changed, 0, 2, null);
                } else if (!transactions.get(index).deepEquals(changed)) {
                    transactions.set(index, changed);
                }
            }
        }
        isLastPage = page.isLastPage;
        pagedRequestIsRunning.set(false);
        removeProgressFromList();
        contact.fromList(transactions);
    }

    /*
     * The names the sync steps use for the paging state.
     */

    public final Long getLastSyncedAt() {
        return localCreated;
    }

    public final void setLastSyncedAt(Long created) {
        localCreated = created;
    }

    public final int getSyncedCount() {
        return serverOffset;
    }

    public final void setSyncedCount(int count) {
        serverOffset = count;
    }

    public final int getFilterType() {
        return serverOffset;
    }

    public final HashSet<Transaction> getSyncedTransactions() {
        return unsyncedTransactions;
    }

    /**
     * One server page settled against the cache: the page sorted, the transactions it holds and
     * the cached ones it no longer holds.
     */
    public static final class SyncResult {
        public final boolean isLastPage;
        public final List<Transaction> changedTransactionList;
        public final HashSet<Transaction> changedTransactions;
        public final HashSet<Transaction> removedTransactions;

        public SyncResult(boolean isLastPage, List<Transaction> changedTransactionList,
                          HashSet<Transaction> changedTransactions, HashSet<Transaction> removedTransactions) {
            this.isLastPage = isLastPage;
            this.changedTransactionList = changedTransactionList;
            this.changedTransactions = changedTransactions;
            this.removedTransactions = removedTransactions;
        }
    }
}

package app.sync;

import de.brivoza.app.model.api.statistics.GetTransactionsResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The server's page of transactions: settled against the cache on io by TransactionSyncTask, then
 * applied to the list on the main thread.
 */
public final class TransactionErrorHandler implements Function1<GetTransactionsResult, Unit> {
    public final TransactionController controller;

    public TransactionErrorHandler(TransactionController controller) {
        this.controller = controller;
    }

    @Override
    public Unit invoke(GetTransactionsResult result) {
        Observable.create(new TransactionSyncTask(result.getFrom(), result.getCount(), result.getTotal(), result.getItems(), controller))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(controller::onSynced);
        return Unit.INSTANCE;
    }
}

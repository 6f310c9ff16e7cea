/*
 * Wraps a page load in an online check, an onStart hook, a 30-second timeout and error recovery.
 */
package app.chat2;

import java.util.concurrent.TimeUnit;

import androidx.collection.CitySearchAction;
import androidx.collection.ExecutorTask;
import app.callbacks.OnlineCheck;
import app.util.ResourceUtils;

public abstract class OnlineSource<T> extends PageSource<T> implements PagingSource<T> {
    @Override
    public io.reactivex.Observable<T> load(kotlin.jvm.functions.Function0<kotlin.Unit> onStart) {
        io.reactivex.Observable observable = io.reactivex.Observable.just(ResourceUtils.isOnline()).flatMap(OnlineCheck.CHECK_ONLINE, false, Integer.MAX_VALUE).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        CitySearchAction startAction = new CitySearchAction(onStart, 16);
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // timeout raises a TimeoutException if 30000 ms pass before the first item or between two
        // items. onErrorResumeNext then hands that error, or any earlier one, to
        // OnlineCheck.ON_ERROR instead of failing the subscriber.
        observable = observable.doOnNext(startAction).flatMap(new ExecutorTask(this, 16), false, Integer.MAX_VALUE)
                .timeout(30000L, TimeUnit.MILLISECONDS);
        io.reactivex.Observable result = observable.onErrorResumeNext(OnlineCheck.ON_ERROR);
        return result;
    }
}

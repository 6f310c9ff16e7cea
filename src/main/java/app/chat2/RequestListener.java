/*
 * Bridges a single Firebase value event back to the callbacks given to
 * ObservableRequest.subscribe. On data, SnapshotCallable(source, snapshot, 11) runs inside an
 * Observable on the io scheduler, and its results reach onNext or onError on the chosen scheduler
 * through ActionConsumer wrappers. On cancellation, onError receives a SecurityException and the
 * request's loading flag is cleared.
 */
package app.chat2;

import app.callbacks.SnapshotCallable;
import app.cities.ActionConsumer;

public final class RequestListener implements com.google.firebase.database.ValueEventListener {
    public final kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> onError;
    public final ObservableRequest<Object> source;
    public final kotlin.jvm.functions.Function1<Object, kotlin.Unit> onNext;
    public final io.reactivex.Scheduler scheduler;

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        ObservableRequest<Object> source = this.source;
        SnapshotCallable callable = new SnapshotCallable(source, snapshot, 11);
        // The callable's work happens on the io scheduler; observeOn then moves delivery to
        // scheduler, which is the main thread unless the caller passed another.
        io.reactivex.Observable observable = io.reactivex.Observable.create(callable).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(scheduler);
        kotlin.jvm.functions.Function1<Object, kotlin.Unit> onNext = this.onNext;
        ActionConsumer nextConsumer = new ActionConsumer(onNext, 3);
        kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> onError = this.onError;
        // The returned Disposable is not kept, so this subscription cannot be cancelled from
        // outside.
        observable.subscribe(nextConsumer, new ActionConsumer(onError, 1), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError snapshot) {
        // The DatabaseError itself is not passed on, so callers only see a generic
        // SecurityException. onError runs before loading is reset and still sees loading as true.
        this.onError.invoke(new SecurityException("Request cancelled exception"));
        this.source.loading.set(false);
    }

    public RequestListener(kotlin.jvm.functions.Function1<? super Throwable, kotlin.Unit> onError, ObservableRequest<Object> source, io.reactivex.Scheduler scheduler, kotlin.jvm.functions.Function1<Object, kotlin.Unit> onNext) {
        this.onError = (kotlin.jvm.functions.Function1<Throwable, kotlin.Unit>) onError;
        this.source = source;
        this.scheduler = scheduler;
        this.onNext = onNext;
    }
}

package app.chat2;

import app.api.CallbackConsumer;
import app.callbacks.SnapshotCallable;
import app.cities.ActionConsumer;

/**
 * Bridges one query result from ObservableRequest.subscribe into the caller's onNext and onError.
 */
public final class RequestListener implements o9.m_2 {
    public final xh.l_2<Throwable, mh.g_2> onError;
    public final ObservableRequest<Object> source;
    public final xh.l_2<Object, mh.g_2> onNext;
    public final ig.h_2 scheduler;

    @Override
    public void b(o9.b_2 snapshot) {
        ObservableRequest<Object> source = this.source;
        // The snapshot is converted through SnapshotCallable on the computation scheduler, then
        // handed to the caller's scheduler.
        SnapshotCallable callable = new SnapshotCallable(source, snapshot, 11);
        ig.c_2 observable = new sg.b_2<>(callable).x(ah.a_2.b).p(scheduler);
        xh.l_2<Object, mh.g_2> onNext = this.onNext;
        CallbackConsumer nextConsumer = new CallbackConsumer(onNext, 2);
        xh.l_2<Throwable, mh.g_2> onError = this.onError;
        observable.v(nextConsumer, new ActionConsumer(onError, 1), ng.a_2.c, ng.a_2.d);
    }

    @Override
    public void a(o9.c_2 snapshot) {
        // Any error is reported as the same SecurityException, whatever the cause. loading is
        // reset only after onError returns.
        this.onError.invoke(new SecurityException("Request cancelled exception"));
        this.source.loading.set(false);
    }

    public RequestListener(xh.l_2<? super Throwable, mh.g_2> onError, ObservableRequest<Object> source, ig.h_2 scheduler, xh.l_2<Object, mh.g_2> onNext) {
        // An unchecked cast. Callers' onError must accept any Throwable, because an IOException
        // and a SecurityException are both passed to it.
        this.onError = (xh.l_2<Throwable, mh.g_2>) onError;
        this.source = source;
        this.scheduler = scheduler;
        this.onNext = onNext;
    }
}

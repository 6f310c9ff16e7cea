/*
 * Runs a one-shot Firebase read with start, result and error callbacks, a loading flag and a
 * 30-second timeout. Subclasses supply the query, the snapshot parser and the result hook. The
 * static subscribe builds the query, stores it and its RequestListener on the request, sets
 * loading, starts the read and posts a TimeoutRunnable to the request's Handler.
 */
package app.chat2;

import android.os.Handler;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.TimeoutRunnable;
import app.util.ResourceUtils;

public abstract class ObservableRequest<T> {
    /**
     * Filled in by subscribe for the latest online call; it is null before the first one.
     */
    public com.google.firebase.database.Query query;
    public com.google.firebase.database.ValueEventListener listener;
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * new Handler() binds to the Looper of the constructing thread, so a request must be created
     * on a thread that has one, such as the main thread.
     */
    public final Handler timeoutHandler = new Handler();

    public abstract com.google.firebase.database.Query createRequestQuery();

    public abstract void onResult(T result);

    public abstract T parseSnapshot(com.google.firebase.database.DataSnapshot snapshot);

    /**
     * Each set bit in mask replaces one argument with its default: 1 onStart, 2 onNext, 4 onError,
     * 8 the main-thread scheduler. For mask 6, onNext and onError become no-ops, while onStart and
     * scheduler are used as passed.
     */
    public static void subscribe(ObservableRequest request, kotlin.jvm.functions.Function0 onStart, kotlin.jvm.functions.Function1 onNext, kotlin.jvm.functions.Function1 onError, io.reactivex.Scheduler scheduler, int mask, Object obj) {
        if ((mask & 1) != 0) {
            onStart = EmptyOnStart.INSTANCE;
        }
        if ((mask & 2) != 0) {
            onNext = EmptyOnNext.INSTANCE;
        }
        if ((mask & 4) != 0) {
            onError = EmptyOnError.INSTANCE;
        }
        if ((mask & 8) != 0) {
            scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        }
        RequestListener requestListener;
        // When offline, the call fails fast through onError with an IOException: onStart is not
        // invoked, and loading, query and listener stay unchanged.
        if (ResourceUtils.isOnline()) {
            onStart.invoke();
            request.loading.set(true);
            com.google.firebase.database.Query query = request.createRequestQuery();
            request.query = query;
            requestListener = new RequestListener(onError, request, scheduler, onNext);
            request.listener = requestListener;
            query.addListenerForSingleValueEvent(requestListener);
            // TimeoutRunnable runs 30000 ms later on the handler's thread.
            request.timeoutHandler.postDelayed(new TimeoutRunnable(request, 9), 30000L);
            return;
        }
        onError.invoke(new IOException("No internet connection"));
    }
}

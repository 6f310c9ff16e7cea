package app.callbacks;

import app.chat2.ObservableRequest;

/**
 * Runs when a request got no answer in time: its listener leaves the query, loading ends and the
 * caller's onError gets the timeout.
 */
public final class TimeoutRunnable implements Runnable {

    public final ObservableRequest request;
    public final int kind;

    public TimeoutRunnable(ObservableRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        com.google.firebase.database.ValueEventListener listener = request.listener;
        boolean timedOut = request.loading.get();
        if (listener != null && request.query != null) {
            request.query.removeEventListener(listener);
        }
        request.loading.set(false);
        if (timedOut) {
            ((app.chat2.RequestListener) listener).onError.invoke(new java.io.IOException("Request timed out"));
        }
    }
}

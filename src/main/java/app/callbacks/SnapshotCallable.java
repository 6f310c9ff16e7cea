package app.callbacks;

import app.chat2.ObservableRequest;

/**
 * Turns the snapshot a request received into its result: the pending timeout is dropped, loading
 * ends, and the parsed value goes to onResult and then to the emitter; a parse failure goes to the
 * emitter as an error.
 */
public final class SnapshotCallable implements io.reactivex.ObservableOnSubscribe {

    public final ObservableRequest request;
    public final com.google.firebase.database.DataSnapshot snapshot;
    public final int kind;

    public SnapshotCallable(ObservableRequest request, com.google.firebase.database.DataSnapshot snapshot, int kind) {
        this.request = request;
        this.snapshot = snapshot;
        this.kind = kind;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter emitter) {
        request.timeoutHandler.removeCallbacksAndMessages(null);
        request.loading.set(false);
        try {
            Object result = request.parseSnapshot(snapshot);
            request.onResult(result);
            emitter.onNext(result);
        } catch (Throwable throwable) {
            emitter.onError(throwable);
        }
    }
}

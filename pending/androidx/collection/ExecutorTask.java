package androidx.collection;

import app.chat2.RecentMessagesSource;

/**
 * Function whose kind picks the step it runs; kind 16 reads a page source's query once and maps
 * the snapshot to the page on the io scheduler.
 */
public final class ExecutorTask implements io.reactivex.functions.Function {

    public final Object target;
    public final int kind;

    public ExecutorTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        final RecentMessagesSource source = (RecentMessagesSource) target;
        final com.google.firebase.database.Query query = source.createQuery();
        return io.reactivex.Observable.create(emitter -> query.addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                emitter.onNext(snapshot);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
                emitter.onError(error.toException());
            }
        })).observeOn(io.reactivex.schedulers.Schedulers.io()).map(snapshot -> source.toMessages((com.google.firebase.database.DataSnapshot) snapshot));
    }
}

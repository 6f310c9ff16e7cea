/*
 * Turns Firebase Realtime Database callbacks for a chat query into RxJava streams. childListener
 * pushes each child event into its own PublishSubject, and snapshotListener pushes one full
 * snapshot into snapshotSubject. Each subject is wrapped in a pipeline: subscribe and dispose
 * hooks run, each event is mapped on the io scheduler, a doOnNext step runs, and the result is
 * delivered on the Android main thread. Every pipeline ends in share(), so all subscribers of one
 * stream share a single upstream subscription. The Disposable fields start as EmptyDisposable, so
 * they can be disposed before any real subscription is stored.
 */
package app.chat2;

import android.util.Log;

import app.api.ApiException;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.observables.ConnectableObservable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public abstract class ChatPager<T> implements PagingSource<T> {
    /**
     * Receives the raw onChildAdded snapshots; addedStream below is its published form.
     */
    public final PublishSubject<com.google.firebase.database.DataSnapshot> addedSubject;
    public final ConnectableObservable<com.google.firebase.database.DataSnapshot> addedStream;
    public io.reactivex.disposables.Disposable pagingSubscription;
    public final PublishSubject<com.google.firebase.database.DataSnapshot> changedSubject;
    public final PublishSubject<com.google.firebase.database.DataSnapshot> removedSubject;
    public final PublishSubject<com.google.firebase.database.DataSnapshot> movedSubject;
    public final PublishSubject<com.google.firebase.database.DataSnapshot> snapshotSubject;
    /**
     * There is one placeholder per event subject, and each holds EmptyDisposable.INSTANCE until it
     * is replaced, so calling dispose() on an untouched field does nothing.
     */
    public io.reactivex.disposables.Disposable addedSubscription;
    public io.reactivex.disposables.Disposable changedSubscription;
    public io.reactivex.disposables.Disposable removedSubscription;
    public io.reactivex.disposables.Disposable movedSubscription;
    public io.reactivex.disposables.Disposable snapshotSubscription;
    public final io.reactivex.Observable<Object> snapshots;
    public final io.reactivex.Observable<T> initialItems;
    public final io.reactivex.Observable<T> addedItems;
    public final io.reactivex.Observable<T> changedItems;
    public final io.reactivex.Observable<T> removedItems;
    public final io.reactivex.Observable<List<T>> allItems;
    public final com.google.firebase.database.ValueEventListener snapshotListener;
    public final com.google.firebase.database.ChildEventListener childListener;

    public ChatPager() {
        PublishSubject subject = PublishSubject.create();
        RangeListenerAction snapshotsOnSubscribe = new RangeListenerAction(this, 0);
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // Because share() sits after the hooks, they run once per shared upstream subscription:
        // the first subscriber triggers RangeListenerAction(this, 0), and only the last subscriber
        // to dispose triggers MessageRangeAction(this, 2).
        snapshots = subject.doOnSubscribe(snapshotsOnSubscribe).doOnDispose(new MessageRangeAction(this, 2)).share();
        addedSubject = PublishSubject.create();
        // addedStream is addedSubject published: nothing passes until it is connected.
        addedStream = addedSubject.publish();
        // A single EmptyDisposable instance backs the paging field and all five subscription
        // fields, so none of them starts out null and disposing it has no effect.
        io.reactivex.disposables.Disposable emptySubscription = io.reactivex.internal.disposables.EmptyDisposable.INSTANCE;
        this.pagingSubscription = emptySubscription;
        changedSubject = PublishSubject.create();
        removedSubject = PublishSubject.create();
        movedSubject = PublishSubject.create();
        snapshotSubject = PublishSubject.create();
        this.addedSubscription = emptySubscription;
        this.changedSubscription = emptySubscription;
        this.removedSubscription = emptySubscription;
        this.movedSubscription = emptySubscription;
        this.snapshotSubscription = emptySubscription;
        MessageRangeAction addedOnSubscribe = new MessageRangeAction(this, 3);
        io.reactivex.Observable addedEvents = addedStream.doOnSubscribe(addedOnSubscribe).doOnDispose(new RangeListenerAction(this, 4));
        io.reactivex.Scheduler computation = Schedulers.io();
        // Mapping for every event pipeline runs on the io scheduler. The result is then
        // handed to io.reactivex.android.schedulers.AndroidSchedulers.mainThread() before share().
        io.reactivex.Observable addedOnComputation = addedEvents.observeOn(computation);
        ConnectionAction addedMapper = new ConnectionAction(this, 4);
        io.reactivex.Observable addedMapped = addedOnComputation.map(addedMapper);
        RangeListenerAction addedOnNext = new RangeListenerAction(this, 5);
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        // initialItems carries onChildAdded events, one item per added child, after
        // ConnectionAction(this, 4) maps it and RangeListenerAction(this, 5) sees the mapped
        // value.
        initialItems = addedMapped.doOnNext(addedOnNext).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).share();
        MessageRangeAction changedOnSubscribe = new MessageRangeAction(this, 4);
        io.reactivex.Observable changedEvents = changedSubject.doOnSubscribe(changedOnSubscribe).doOnDispose(new RangeListenerAction(this, 5)).observeOn(computation);
        ConnectionAction changedMapper = new ConnectionAction(this, 5);
        // addedItems is built from changedSubject, so it emits once per onChildChanged event and
        // not for onChildAdded.
        this.addedItems = changedEvents.map(changedMapper).doOnNext(new ChatPageAction(this, 5)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).share();
        ConnectionAction removedOnSubscribe = new ConnectionAction(this, 0);
        io.reactivex.Observable removedEvents = removedSubject.doOnSubscribe(removedOnSubscribe).doOnDispose(new ChatPageAction(this, 0)).observeOn(computation);
        MessageRangeAction removedMapper = new MessageRangeAction(this, 0);
        // changedItems is built from removedSubject, so it emits once per onChildRemoved event.
        changedItems = removedEvents.map(removedMapper).doOnNext(new RangeListenerAction(this, 1)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).share();
        ConnectionAction movedOnSubscribe = new ConnectionAction(this, 1);
        io.reactivex.Observable movedEvents = movedSubject.doOnSubscribe(movedOnSubscribe).doOnDispose(new ChatPageAction(this, 1)).observeOn(computation);
        MessageRangeAction movedMapper = new MessageRangeAction(this, 1);
        // removedItems is built from movedSubject and emits once per onChildMoved event.
        removedItems = movedEvents.map(movedMapper).doOnNext(new ChatPageAction(this, 4)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).share();
        // ConnectionAction(this, 2) sees each raw snapshot on the thread that pushed it into
        // snapshotSubject, before the switch to the io scheduler.
        io.reactivex.Observable snapshotEvents = snapshotSubject.doOnNext(new ConnectionAction(this, 2));
        ChatPageAction snapshotOnSubscribe = new ChatPageAction(this, 2);
        // flatMap lets ConnectionAction(this, 3) turn each snapshot into an inner Observable of
        // lists. There is no limit on concurrent inner sources and errors are not delayed, so an
        // inner error ends allItems at once.
        this.allItems = snapshotEvents.doOnSubscribe(snapshotOnSubscribe).doOnDispose(new RangeListenerAction(this, 3)).observeOn(computation).flatMap(new ConnectionAction(this, 3), false, Integer.MAX_VALUE)
                .doOnNext(new ChatPageAction(this, 3)).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).share();
        snapshotListener = new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
                // The error is logged and then forwarded as a terminal onError, so allItems fails
                // with the DatabaseError's exception and snapshotSubject accepts no later events.
                ApiException.ErrorHelper.logError$default(ApiException.errorHelper, error, null, "in " + this, 2);
                ChatPager.this.snapshotSubject.onError(error.toException());
            }

            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                Iterable<com.google.firebase.database.DataSnapshot> iterable = snapshot.getChildren();
                // Count the children of the snapshot
                int count;
                // A Collection reports size() directly; any other Iterable is walked once. The
                // count feeds only the log line below.
                if (!(iterable instanceof Collection)) {
                    count = 0;
                    Iterator<com.google.firebase.database.DataSnapshot> iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        iterator.next();
                        // Guards the int counter: an increment past Integer.MAX_VALUE wraps to a
                        // negative value, and that case becomes an ArithmeticException instead of
                        // a wrong count.
                        if (++count < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                } else {
                    count = ((Collection) iterable).size();
                }
                Log.d("__PAGE", "changed: " + count);
                // The snapshot is emitted and the subject is completed right away, so only the
                // first onDataChange reaches allItems. onNext calls on a completed PublishSubject
                // are dropped.
                ChatPager.this.snapshotSubject.onNext(snapshot);
                ChatPager.this.snapshotSubject.onComplete();
            }
        };
        // Routes each child callback unmapped to the matching subject; previousChildName is not
        // passed on.
        childListener = new com.google.firebase.database.ChildEventListener() {
            @Override
            public void onChildAdded(com.google.firebase.database.DataSnapshot snapshot, String previousChildName) {
                Log.d("__PAGE", "added message");
                ChatPager.this.addedSubject.onNext(snapshot);
            }

            @Override
            public void onChildMoved(com.google.firebase.database.DataSnapshot snapshot, String previousChildName) {
                ChatPager.this.movedSubject.onNext(snapshot);
            }

            @Override
            public void onChildRemoved(com.google.firebase.database.DataSnapshot snapshot) {
                ChatPager.this.removedSubject.onNext(snapshot);
            }

            @Override
            public void onChildChanged(com.google.firebase.database.DataSnapshot snapshot, String previousChildName) {
                ChatPager.this.changedSubject.onNext(snapshot);
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
                // Unlike snapshotListener, this listener only logs a cancellation: the child
                // subjects are not terminated, so their streams stay open.
                ApiException.ErrorHelper.logError$default(ApiException.errorHelper, error, null, "in " + this, 2);
            }
        };
    }
}

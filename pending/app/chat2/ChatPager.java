package app.chat2;

import android.util.Log;

import app.api.ErrorLogger;
import app.camera.core.CompatUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import sg.q_2;
import sg.t_2;

/**
 * Base for live message lists. Each kind of child event goes into its own subject and is exposed
 * as a separate stream field. The listeners at the end only forward into those subjects.
 */
public abstract class ChatPager<T> implements PagingSource<T> {
    public final bh.a_2<com.google.firebase.database.DataSnapshot> addedSubject;
    public final xg.a_2<com.google.firebase.database.DataSnapshot> addedStream;
    public io.reactivex.disposables.Disposable pagingSubscription;
    public final bh.a_2<com.google.firebase.database.DataSnapshot> changedSubject;
    public final bh.a_2<com.google.firebase.database.DataSnapshot> removedSubject;
    public final bh.a_2<com.google.firebase.database.DataSnapshot> movedSubject;
    public final bh.a_2<com.google.firebase.database.DataSnapshot> snapshotSubject;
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
        bh.a_2 subject = new bh.a_2<>();
        RangeListenerAction snapshotsOnSubscribe = new RangeListenerAction(this, 0);
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The snapshot stream wraps a throwaway subject that nothing here pushes into. Its
        // subscribe and later hooks are RangeListenerAction 0 and MessageRangeAction 2.
        snapshots = new sg.h_2<>(subject, snapshotsOnSubscribe, emptyAction).d(new MessageRangeAction(this, 2)).t();
        addedSubject = new bh.a_2<>();
        // The same AtomicReference goes to both publishSource and addedStream, so the two share
        // one slot.
        AtomicReference reference = new AtomicReference<>();
        t_2.c_2 publishSource = new t_2.c_2<>(reference);
        addedStream = new t_2<>(publishSource, addedSubject, reference);
        // pagingSubscription and all five per-event subscriptions start as this one shared object.
        // They are reassigned later, not built here.
        io.reactivex.disposables.Disposable emptySubscription = CompatUtils.defaultCodec;
        this.pagingSubscription = emptySubscription;
        changedSubject = new bh.a_2<>();
        removedSubject = new bh.a_2<>();
        movedSubject = new bh.a_2<>();
        snapshotSubject = new bh.a_2<>();
        this.addedSubscription = emptySubscription;
        this.changedSubscription = emptySubscription;
        this.removedSubscription = emptySubscription;
        this.movedSubscription = emptySubscription;
        this.snapshotSubscription = emptySubscription;
        MessageRangeAction addedOnSubscribe = new MessageRangeAction(this, 3);
        // Unlike the other subjects, added events are read through addedStream, not addedSubject
        // directly.
        io.reactivex.Observable addedEvents = new sg.h_2<>(addedStream, addedOnSubscribe, emptyAction).d(new RangeListenerAction(this, 4));
        io.reactivex.Scheduler computation = ah.a_2.b;
        // Mapping for every event pipeline runs on the computation scheduler. The result is then
        // handed to io.reactivex.android.schedulers.AndroidSchedulers.mainThread() before t().
        io.reactivex.Observable addedOnComputation = addedEvents.p(computation);
        ChatPageAction addedMapper = new ChatPageAction(this, 4);
        io.reactivex.Observable addedMapped = new q_2<>(addedOnComputation, addedMapper);
        ConnectionAction addedOnNext = new ConnectionAction(this, 4);
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        initialItems = addedMapped.e(addedOnNext, emptyConsumer, emptyAction, emptyAction).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).t();
        MessageRangeAction changedOnSubscribe = new MessageRangeAction(this, 4);
        io.reactivex.Observable changedEvents = new sg.h_2<>(changedSubject, changedOnSubscribe, emptyAction).d(new RangeListenerAction(this, 5)).p(computation);
        ChatPageAction changedMapper = new ChatPageAction(this, 5);
        // Built from changedSubject events, which childListener.e pushes.
        this.addedItems = new q_2<>(changedEvents, changedMapper).e(new ConnectionAction(this, 5), emptyConsumer, emptyAction, emptyAction).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).t();
        ChatPageAction removedOnSubscribe = new ChatPageAction(this, 0);
        io.reactivex.Observable removedEvents = new sg.h_2<>(removedSubject, removedOnSubscribe, emptyAction).d(new ConnectionAction(this, 0)).p(computation);
        MessageRangeAction removedMapper = new MessageRangeAction(this, 0);
        // Built from removedSubject events, which childListener.d pushes.
        changedItems = new q_2<>(removedEvents, removedMapper).e(new RangeListenerAction(this, 1), emptyConsumer, emptyAction, emptyAction).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).t();
        ChatPageAction movedOnSubscribe = new ChatPageAction(this, 1);
        io.reactivex.Observable movedEvents = new sg.h_2<>(movedSubject, movedOnSubscribe, emptyAction).d(new ConnectionAction(this, 1)).p(computation);
        MessageRangeAction movedMapper = new MessageRangeAction(this, 1);
        // Built from movedSubject events, which childListener.c pushes.
        removedItems = new q_2<>(movedEvents, movedMapper).e(new RangeListenerAction(this, 2), emptyConsumer, emptyAction, emptyAction).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).t();
        io.reactivex.Observable snapshotEvents = snapshotSubject.e(new ChatPageAction(this, 2), emptyConsumer, emptyAction, emptyAction);
        ConnectionAction snapshotOnSubscribe = new ConnectionAction(this, 2);
        // Integer.MAX_VALUE is the largest int, so k gets no smaller bound than that.
        this.allItems = new sg.h_2<>(snapshotEvents, snapshotOnSubscribe, emptyAction).d(new RangeListenerAction(this, 3)).p(computation).k(new ChatPageAction(this, 3), false, Integer.MAX_VALUE)
                .e(new ConnectionAction(this, 3), emptyConsumer, emptyAction, emptyAction).p(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).t();
        // Created after every subject is assigned. Its callbacks only reach the subjects through
        // ChatPager.this when they fire.
        snapshotListener = new com.google.firebase.database.ValueEventListener() {
            @Override
            public void a(com.google.firebase.database.DatabaseError error) {
                ErrorLogger.Companion.log(ErrorLogger.DEFAULT, error, null, "in " + this, 2);
                // Snapshot errors are logged and also forwarded, so allItems subscribers see them.
                // Child-listener errors are only logged.
                ChatPager.this.snapshotSubject.onError(error.b());
            }

            @Override
            public void b(com.google.firebase.database.DataSnapshot snapshot) {
                Iterable<com.google.firebase.database.DataSnapshot> iterable = snapshot.b();
                // Count the children of the snapshot
                int count;
                // Collections report size directly. Other iterables are walked once just to count,
                // and the count is used only for the log line.
                if (!(iterable instanceof Collection)) {
                    count = 0;
                    Iterator<com.google.firebase.database.DataSnapshot> iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        iterator.next();
                        // If the count passes Integer.MAX_VALUE it wraps to a negative value, so
                        // that is raised as an error rather than logged wrong.
                        if (++count < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                } else {
                    count = ((Collection) iterable).size();
                }
                Log.d("__PAGE", "changed: " + count);
                // The snapshot is handed over with m, then f is called on the same subject, in
                // that order.
                ChatPager.this.snapshotSubject.m(snapshot);
                ChatPager.this.snapshotSubject.f();
            }
        };
        // Each child callback feeds exactly one subject: b→added, c→moved, d→removed, e→changed.
        // previousChildName is never read.
        childListener = new com.google.firebase.database.ChildEventListener() {
            @Override
            public void b(com.google.firebase.database.DataSnapshot snapshot, String previousChildName) {
                Log.d("__PAGE", "added message");
                ChatPager.this.addedSubject.m(snapshot);
            }

            @Override
            public void c(com.google.firebase.database.DataSnapshot snapshot, String previousChildName) {
                ChatPager.this.movedSubject.m(snapshot);
            }

            @Override
            public void d(com.google.firebase.database.DataSnapshot snapshot) {
                ChatPager.this.removedSubject.m(snapshot);
            }

            @Override
            public void e(com.google.firebase.database.DataSnapshot snapshot, String previousChildName) {
                ChatPager.this.changedSubject.m(snapshot);
            }

            @Override
            public void a(com.google.firebase.database.DatabaseError error) {
                // Errors here reach no subject, so the child streams keep running after a failure.
                ErrorLogger.Companion.log(ErrorLogger.DEFAULT, error, null, "in " + this, 2);
            }
        };
    }
}

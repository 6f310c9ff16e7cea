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
    public final bh.a_2<o9.b_2> addedSubject;
    public final xg.a_2<o9.b_2> addedStream;
    public kg.b_2 pagingSubscription;
    public final bh.a_2<o9.b_2> changedSubject;
    public final bh.a_2<o9.b_2> removedSubject;
    public final bh.a_2<o9.b_2> movedSubject;
    public final bh.a_2<o9.b_2> snapshotSubject;
    public kg.b_2 addedSubscription;
    public kg.b_2 changedSubscription;
    public kg.b_2 removedSubscription;
    public kg.b_2 movedSubscription;
    public kg.b_2 snapshotSubscription;
    public final ig.c_2<Object> snapshots;
    public final ig.c_2<T> initialItems;
    public final ig.c_2<T> addedItems;
    public final ig.c_2<T> changedItems;
    public final ig.c_2<T> removedItems;
    public final ig.c_2<List<T>> allItems;
    public final o9.m_2 snapshotListener;
    public final o9.a_2 childListener;

    public ChatPager() {
        bh.a_2 subject = new bh.a_2<>();
        RangeListenerAction snapshotsOnSubscribe = new RangeListenerAction(this, 0);
        lg.a_2 emptyAction = ng.a_2.c;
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
        kg.b_2 emptySubscription = CompatUtils.defaultCodec;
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
        ig.c_2 addedEvents = new sg.h_2<>(addedStream, addedOnSubscribe, emptyAction).d(new RangeListenerAction(this, 4));
        ig.h_2 computation = ah.a_2.b;
        // Mapping for every event pipeline runs on the computation scheduler. The result is then
        // handed to jg.a_2.a() before t().
        ig.c_2 addedOnComputation = addedEvents.p(computation);
        ChatPageAction addedMapper = new ChatPageAction(this, 4);
        ig.c_2 addedMapped = new q_2<>(addedOnComputation, addedMapper);
        ConnectionAction addedOnNext = new ConnectionAction(this, 4);
        lg.c_2<Object> emptyConsumer = ng.a_2.d;
        initialItems = addedMapped.e(addedOnNext, emptyConsumer, emptyAction, emptyAction).p(jg.a_2.a()).t();
        MessageRangeAction changedOnSubscribe = new MessageRangeAction(this, 4);
        ig.c_2 changedEvents = new sg.h_2<>(changedSubject, changedOnSubscribe, emptyAction).d(new RangeListenerAction(this, 5)).p(computation);
        ChatPageAction changedMapper = new ChatPageAction(this, 5);
        // Built from changedSubject events, which childListener.e pushes.
        this.addedItems = new q_2<>(changedEvents, changedMapper).e(new ConnectionAction(this, 5), emptyConsumer, emptyAction, emptyAction).p(jg.a_2.a()).t();
        ChatPageAction removedOnSubscribe = new ChatPageAction(this, 0);
        ig.c_2 removedEvents = new sg.h_2<>(removedSubject, removedOnSubscribe, emptyAction).d(new ConnectionAction(this, 0)).p(computation);
        MessageRangeAction removedMapper = new MessageRangeAction(this, 0);
        // Built from removedSubject events, which childListener.d pushes.
        changedItems = new q_2<>(removedEvents, removedMapper).e(new RangeListenerAction(this, 1), emptyConsumer, emptyAction, emptyAction).p(jg.a_2.a()).t();
        ChatPageAction movedOnSubscribe = new ChatPageAction(this, 1);
        ig.c_2 movedEvents = new sg.h_2<>(movedSubject, movedOnSubscribe, emptyAction).d(new ConnectionAction(this, 1)).p(computation);
        MessageRangeAction movedMapper = new MessageRangeAction(this, 1);
        // Built from movedSubject events, which childListener.c pushes.
        removedItems = new q_2<>(movedEvents, movedMapper).e(new RangeListenerAction(this, 2), emptyConsumer, emptyAction, emptyAction).p(jg.a_2.a()).t();
        ig.c_2 snapshotEvents = snapshotSubject.e(new ChatPageAction(this, 2), emptyConsumer, emptyAction, emptyAction);
        ConnectionAction snapshotOnSubscribe = new ConnectionAction(this, 2);
        // Integer.MAX_VALUE is the largest int, so k gets no smaller bound than that.
        this.allItems = new sg.h_2<>(snapshotEvents, snapshotOnSubscribe, emptyAction).d(new RangeListenerAction(this, 3)).p(computation).k(new ChatPageAction(this, 3), false, Integer.MAX_VALUE)
                .e(new ConnectionAction(this, 3), emptyConsumer, emptyAction, emptyAction).p(jg.a_2.a()).t();
        // Created after every subject is assigned. Its callbacks only reach the subjects through
        // ChatPager.this when they fire.
        snapshotListener = new o9.m_2() {
            @Override
            public void a(o9.c_2 error) {
                ErrorLogger.Companion.log(ErrorLogger.DEFAULT, error, null, "in " + this, 2);
                // Snapshot errors are logged and also forwarded, so allItems subscribers see them.
                // Child-listener errors are only logged.
                ChatPager.this.snapshotSubject.onError(error.b());
            }

            @Override
            public void b(o9.b_2 snapshot) {
                Iterable<o9.b_2> iterable = snapshot.b();
                // Count the children of the snapshot
                int count;
                // Collections report size directly. Other iterables are walked once just to count,
                // and the count is used only for the log line.
                if (!(iterable instanceof Collection)) {
                    count = 0;
                    Iterator<o9.b_2> iterator = iterable.iterator();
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
        childListener = new o9.a_2() {
            @Override
            public void b(o9.b_2 snapshot, String previousChildName) {
                Log.d("__PAGE", "added message");
                ChatPager.this.addedSubject.m(snapshot);
            }

            @Override
            public void c(o9.b_2 snapshot, String previousChildName) {
                ChatPager.this.movedSubject.m(snapshot);
            }

            @Override
            public void d(o9.b_2 snapshot) {
                ChatPager.this.removedSubject.m(snapshot);
            }

            @Override
            public void e(o9.b_2 snapshot, String previousChildName) {
                ChatPager.this.changedSubject.m(snapshot);
            }

            @Override
            public void a(o9.c_2 error) {
                // Errors here reach no subject, so the child streams keep running after a failure.
                ErrorLogger.Companion.log(ErrorLogger.DEFAULT, error, null, "in " + this, 2);
            }
        };
    }
}

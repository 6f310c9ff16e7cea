/*
 * Switches a ChatPager from its initial added connection to live range listening and forwards
 * range events, picked by kind. As a Consumer, kind 0 ends the connection held in
 * pagingSubscription and attaches the pager's child listener and a one-shot snapshot listener to
 * fresh queries, while other kinds report a removed or an added message to the listener. As an
 * Action it disposes one of the pager's snapshot, added or changed subscriptions, undoing what
 * ChatPageAction and MessageRangeAction subscribed.
 */
package app.chat2;

import android.util.Log;

import de.brivoza.app.model.common.message.Message;


public final class RangeListenerAction implements io.reactivex.functions.Consumer, io.reactivex.functions.Action {

    public final int kind;
    public final ChatPager page;

    public RangeListenerAction(ChatPager chatPager, int n) {
        kind = n;
        page = chatPager;
    }

    @Override
    public void accept(Object value) {
        // The value is a Disposable for kind 0 and a Message otherwise; kind 0 never reads it.
        switch (kind) {
            case 0: {
                ChatPager simpleMessageRange = page;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simpleMessageRange, "this$0");

                Log.d("__PAGE", "stop added connection");

                // pagingSubscription is set by ConnectionAction's default branch when addedStream
                // connects, and it is dereferenced here without a check, so that connect must come
                // first.
                simpleMessageRange.pagingSubscription.dispose();
                Log.d("__PAGE", "start range listening");
                com.google.firebase.database.Query observable = simpleMessageRange.createQuery();
                com.google.firebase.database.ChildEventListener childListener = simpleMessageRange.childListener;
                {
                    // The child listener stays until MessageRangeAction.run removes it, while the
                    // value listener below fires only once.
                    observable.addChildEventListener(childListener);
                }
                com.google.firebase.database.Query observable2 = simpleMessageRange.createQuery();
                com.google.firebase.database.ValueEventListener snapshotListener = simpleMessageRange.snapshotListener;
                {
                    observable2.addListenerForSingleValueEvent(snapshotListener);
                }
                return;
            }
            case 1: {
                ChatPager simpleMessageRange = page;
                Message message = (Message) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simpleMessageRange, "this$0");
                MessageRangeSource r = (MessageRangeSource) simpleMessageRange;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "child");
                r.listener.onMessageRemoved(message);
                return;
            }
            // Every kind other than 0 and 1 reports an added message.
            default: {
                ChatPager simpleMessageRange = page;
                Message message2 = (Message) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simpleMessageRange, "this$0");
                MessageRangeSource r = (MessageRangeSource) simpleMessageRange;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message2, "child");
                r.listener.onMessageAdded(message2);
                return;
            }
        }
    }

    @Override
    public void run() {
        // Kind 3 undoes ChatPageAction kind 2, kind 4 undoes MessageRangeAction kind 3, and every
        // other kind undoes MessageRangeAction's other Consumer kinds.
        switch (kind) {
            case 3:
                ChatPager simpleMessageRange = page;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simpleMessageRange, "this$0");
                simpleMessageRange.snapshotSubscription.dispose();
                return;
            case 4:
                ChatPager simpleMessageRange1 = page;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simpleMessageRange1, "this$0");
                simpleMessageRange1.addedSubscription.dispose();
                return;
            default:
                ChatPager simpleMessageRange2 = page;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(simpleMessageRange2, "this$0");
                simpleMessageRange2.changedSubscription.dispose();
                return;
        }
    }
}

/*
 * Bundles RxJava Consumer and Function callbacks for a ChatPager, chosen by a kind code. As a
 * Consumer, kinds 0 and 1 subscribe the pager's snapshots stream and keep the handle in
 * removedSubscription or movedSubscription, and other kinds connect the pager's addedStream and
 * store that connection in pagingSubscription. As a Function, each kind turns DataSnapshots into
 * messages using the pager's chatId and userId, and kind 3 gathers every child of one snapshot
 * into a single list emission.
 */
package app.chat2;

import android.util.Log;

import de.brivoza.app.model.common.message.MessageKt;


import java.util.Objects;


public final class ConnectionAction implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {

    public final int kind;
    public final ChatPager page;

    public ConnectionAction(ChatPager chatPager, int n) {
        kind = n;
        page = chatPager;
    }

    @Override
    public void accept(Object value) {
        // Kinds 0 and 1 ignore the incoming value; ChatPageAction's Action kinds 0 and 1 later
        // dispose what they store.
        switch (kind) {
            case 0: {
                ChatPager page = this.page;
                page.removedSubscription = page.snapshots.subscribe();
                return;
            }
            case 1: {
                ChatPager page = this.page;
                page.movedSubscription = page.snapshots.subscribe();
                return;
            }


            default: {
                ChatPager page = this.page;
                // The value is cast to DataSnapshot but its content is not read; only the connect
                // step matters.
                com.google.firebase.database.DataSnapshot snapshot = (com.google.firebase.database.DataSnapshot) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "this$0");
                Log.d("__PAGE", "start added connection");
                io.reactivex.observables.ConnectableObservable ob = page.addedStream;
                Objects.requireNonNull(ob);
                // pagingSubscription is the connection; RangeListenerAction kind 0 later disposes it.
                page.pagingSubscription = ob.connect();
                break;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 4 and the default branch give the same result, a Message built from the snapshot
        // with the pager's chatId and userId.
        switch (kind) {
            case 4: {
                ChatPager chatPager = this.page;
                MessageRangeSource m = (MessageRangeSource) chatPager;
                com.google.firebase.database.DataSnapshot dataSnapshot = (com.google.firebase.database.DataSnapshot) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSnapshot, "it");

                return MessageKt.toMessage(dataSnapshot, m.chatId, m.userId);
            }
            case 3: {
                ChatPager chatPager = this.page;
                com.google.firebase.database.DataSnapshot dataSnapshot = (com.google.firebase.database.DataSnapshot) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSnapshot, "it");

                Iterable iterable = dataSnapshot.getChildren();

                // Each child goes through MessageRangeAction kind 5, which falls to its default
                // branch and yields a Message; toList waits for all children, so three children
                // give one list of three and no children give one empty list.
                return io.reactivex.Observable.fromIterable(iterable).map(new MessageRangeAction(chatPager, 5))
                        .toList()
                        .toObservable();
            }
            default: {
                ChatPager chatPager = this.page;
                com.google.firebase.database.DataSnapshot dataSnapshot = (com.google.firebase.database.DataSnapshot) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSnapshot, "it");

                MessageRangeSource m = (MessageRangeSource) chatPager;
                return MessageKt.toMessage(dataSnapshot, m.chatId, m.userId);
            }
        }
    }
}

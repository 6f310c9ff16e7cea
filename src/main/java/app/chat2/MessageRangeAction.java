/*
 * Supplies RxJava callbacks for a ChatPager under a kind code. As a Consumer it subscribes the
 * pager's snapshots stream into addedSubscription or changedSubscription, which
 * RangeListenerAction's Action kinds later dispose. As a Function each kind converts a
 * DataSnapshot into a Message with the pager's chatId and userId, and as an Action it ends range
 * listening by detaching the snapshot and child listeners that RangeListenerAction kind 0
 * attached.
 */
package app.chat2;

import android.util.Log;

import de.brivoza.app.model.common.message.MessageKt;


public final class MessageRangeAction implements io.reactivex.functions.Function, io.reactivex.functions.Action, io.reactivex.functions.Consumer {

    public final ChatPager page;
    public final int kind;

    public MessageRangeAction(ChatPager chatPager, int n) {
        kind = n;
        page = chatPager;
    }

    @Override
    public void accept(Object value) {
        // The accepted value is never read; kind 3 fills addedSubscription and every other kind
        // fills changedSubscription.
        switch (kind) {
            case 3:
                ChatPager chatPager = page;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager, "this$0");
                chatPager.addedSubscription = chatPager.snapshots.subscribe();
                return;
            default:
                ChatPager chatPager3 = page;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager3, "this$0");
                chatPager3.changedSubscription = chatPager3.snapshots.subscribe();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // All three branches do the same conversion, so any kind, including the 5 that
        // ConnectionAction passes, yields a Message.
        switch (kind) {
            case 0: {
                ChatPager chatPager = page;
                com.google.firebase.database.DataSnapshot dataSnapshot = (com.google.firebase.database.DataSnapshot) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSnapshot, "it");

                MessageRangeSource m = (MessageRangeSource) chatPager;
                return MessageKt.toMessage(dataSnapshot, m.chatId, m.userId);
            }
            case 1: {
                ChatPager chatPager = page;
                com.google.firebase.database.DataSnapshot dataSnapshot = (com.google.firebase.database.DataSnapshot) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSnapshot, "it");
                MessageRangeSource m = (MessageRangeSource) chatPager;
                return MessageKt.toMessage(dataSnapshot, m.chatId, m.userId);
            }
            default: {
                ChatPager chatPager = page;
                com.google.firebase.database.DataSnapshot dataSnapshot = (com.google.firebase.database.DataSnapshot) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataSnapshot, "it");
                MessageRangeSource m = (MessageRangeSource) chatPager;
                return MessageKt.toMessage(dataSnapshot, m.chatId, m.userId);
            }
        }
    }

    @Override
    public void run() {
        // run ignores kind, so every instance used as an Action performs the same teardown.
        Log.d("__PAGE", "end range listening");
        // Each removal builds its own query from createQuery and relies on it matching the query
        // the listener was added to, since the listener object alone identifies what to detach.
        com.google.firebase.database.Query observable = page.createQuery();
        com.google.firebase.database.ValueEventListener snapshotListener = page.snapshotListener;
        {
            observable.removeEventListener(snapshotListener);
        }

        com.google.firebase.database.Query observable2 = page.createQuery();
        com.google.firebase.database.ChildEventListener childListener = page.childListener;
        {
            observable2.removeEventListener(childListener);
        }
    }
}

package app.chat2;

import android.util.Log;

import de.brivoza.app.model.common.message.MessageKt;

import e.r_2;

import java.util.Objects;

import sg.q_2;

/**
 * The same kind picks different branches in accept and apply: kind 3 or 4 in accept takes the
 * snapshot branch, kind 0 or 1 in apply converts one snapshot.
 */
public final class ConnectionAction implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {

    public final int kind;
    public final ChatPager page;

    public ConnectionAction(ChatPager chatPager, int n) {
        kind = n;
        page = chatPager;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            // In kinds 0 and 1 the value is ignored; only the handle from snapshots.u() is stored.
            case 0: {
                ChatPager page = this.page;
                page.removedSubscription = page.snapshots.u();
                return;
            }
            case 1: {
                ChatPager page = this.page;
                page.movedSubscription = page.snapshots.u();
                return;
            }


            default: {
                ChatPager page = this.page;
                com.google.firebase.database.DataSnapshot snapshot = (com.google.firebase.database.DataSnapshot) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(page, "this$0");
                Log.d("__PAGE", "start added connection");
                xg.a_2 ob = page.addedStream;
                Objects.requireNonNull(ob);
                // pagingSubscription is taken from cold.m after A(cold); RangeListenerAction kind
                // 0 later calls g() on it.
                r_2 cold = new r_2(24);
                ob.A(cold);
                page.pagingSubscription = (io.reactivex.disposables.Disposable) cold.m;
                break;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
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

                // Every child of the snapshot becomes a Message through MessageRangeAction kind 5,
                // which runs its default branch.
                Iterable iterable = dataSnapshot.b();

                return new q_2(new sg.o_2(iterable), new MessageRangeAction(chatPager, 5))
                        .z()
                        .j();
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

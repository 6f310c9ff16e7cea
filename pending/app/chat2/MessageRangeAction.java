package app.chat2;

import android.util.Log;

import de.brivoza.app.model.common.message.MessageKt;

import paging.ResourceUtils;

/**
 * accept uses kind 3 or else the changed branch; apply converts a snapshot the same way for every
 * kind; run ignores kind.
 */
public final class MessageRangeAction implements lg.d, lg.a_2, lg.c_2 {

    public final ChatPager page;
    public final int kind;

    public MessageRangeAction(ChatPager chatPager, int n) {
        kind = n;
        page = chatPager;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 3:
                ChatPager chatPager = page;
                u.b_2.o(chatPager, "this$0");
                chatPager.addedSubscription = chatPager.snapshots.u();
                return;
            default:
                ChatPager chatPager3 = page;
                u.b_2.o(chatPager3, "this$0");
                chatPager3.changedSubscription = chatPager3.snapshots.u();
                return;
        }
    }

    /**
     * Every branch builds a Message with the page's chatId and userId, so page must be a
     * MessageRangeSource or the cast throws.
     */
    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0: {
                ChatPager chatPager = page;
                o9.b_2 dataSnapshot = (o9.b_2) obj;
                u.b_2.o(chatPager, "this$0");
                u.b_2.o(dataSnapshot, "it");

                MessageRangeSource m = (MessageRangeSource) chatPager;
                return MessageKt.toMessage(dataSnapshot, m.chatId, m.userId);
            }
            case 1: {
                ChatPager chatPager = page;
                o9.b_2 dataSnapshot = (o9.b_2) obj;
                u.b_2.o(chatPager, "this$0");
                u.b_2.o(dataSnapshot, "it");
                MessageRangeSource m = (MessageRangeSource) chatPager;
                return MessageKt.toMessage(dataSnapshot, m.chatId, m.userId);
            }
            default: {
                ChatPager chatPager = page;
                o9.b_2 dataSnapshot = (o9.b_2) obj;
                u.b_2.o(chatPager, "this$0");
                u.b_2.o(dataSnapshot, "it");
                MessageRangeSource m = (MessageRangeSource) chatPager;
                return MessageKt.toMessage(dataSnapshot, m.chatId, m.userId);
            }
        }
    }

    /**
     * Counterpart of RangeListenerAction kind 0, which passed these two listeners to b() and a();
     * here each goes to i() or h() on a fresh query.
     */
    @Override
    public void run() {
        Log.d("__PAGE", "end range listening");
        o9.k_2 observable = ResourceUtils.query(page);
        o9.m_2 snapshotListener = page.snapshotListener;
        {
            observable.i(snapshotListener);
        }

        o9.k_2 observable2 = ResourceUtils.query(page);
        o9.a_2 childListener = page.childListener;
        {
            observable2.h(childListener);
        }
    }
}

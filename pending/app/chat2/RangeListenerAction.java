package app.chat2;

import android.util.Log;

import de.brivoza.app.model.common.message.Message;

import paging.ResourceUtils;

/**
 * accept handles kinds 0, 1 and default; run handles 3, 4 and default, so kind 0 in run reaches
 * the changedSubscription branch.
 */
public final class RangeListenerAction implements lg.c_2, lg.a_2 {

    public final int kind;
    public final ChatPager page;

    public RangeListenerAction(ChatPager chatPager, int n) {
        kind = n;
        page = chatPager;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            // pagingSubscription, stored by ConnectionAction, gets g() before the range listeners
            // are passed on; MessageRangeAction.run hands the same two listeners to i() and h(),
            // so keep the pairs matched.
            case 0: {
                ChatPager simpleMessageRange = page;
                kg.b_2 disposable = (kg.b_2) value;
                u.b_2.o(simpleMessageRange, "this$0");

                Log.d("__PAGE", "stop added connection");

                simpleMessageRange.pagingSubscription.g();
                Log.d("__PAGE", "start range listening");
                // Each listener gets its own query from ResourceUtils.query; the child listener is
                // wrapped in t9.a_2 with the query's a field and e() value.
                o9.k_2 observable = ResourceUtils.query(simpleMessageRange);
                o9.a_2 childListener = simpleMessageRange.childListener;
                {
                    observable.a(new t9.a_2(observable.a, childListener, observable.e()));
                }
                o9.k_2 observable2 = ResourceUtils.query(simpleMessageRange);
                o9.m_2 snapshotListener = simpleMessageRange.snapshotListener;
                {
                    observable2.b(snapshotListener);
                }
                return;
            }
            case 1: {
                ChatPager simpleMessageRange = page;
                Message message = (Message) value;
                u.b_2.o(simpleMessageRange, "this$0");
                MessageRangeSource r = (MessageRangeSource) simpleMessageRange;
                u.b_2.o(message, "child");
                r.listener.onMessageRemoved(message);
                return;
            }
            // Any kind other than 0 and 1 reports an added message.
            default: {
                ChatPager simpleMessageRange = page;
                Message message2 = (Message) value;
                u.b_2.o(simpleMessageRange, "this$0");
                MessageRangeSource r = (MessageRangeSource) simpleMessageRange;
                u.b_2.o(message2, "child");
                r.listener.onMessageAdded(message2);
                return;
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ChatPager simpleMessageRange = page;
                u.b_2.o(simpleMessageRange, "this$0");
                simpleMessageRange.snapshotSubscription.g();
                return;
            case 4:
                ChatPager simpleMessageRange1 = page;
                u.b_2.o(simpleMessageRange1, "this$0");
                simpleMessageRange1.addedSubscription.g();
                return;
            default:
                ChatPager simpleMessageRange2 = page;
                u.b_2.o(simpleMessageRange2, "this$0");
                simpleMessageRange2.changedSubscription.g();
                return;
        }
    }
}

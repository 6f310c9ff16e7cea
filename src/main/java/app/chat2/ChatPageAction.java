/*
 * Serves as one RxJava callback object whose behaviour is picked by the kind code given at
 * construction, all acting on a shared ChatPager. As a Consumer it either starts the pager's
 * snapshots subscription or forwards loaded, moved or changed messages to the pager's listener. As
 * an Action it disposes one of two pager subscriptions, undoing what ConnectionAction kinds 0 and
 * 1 started.
 */
package app.chat2;

import de.brivoza.app.model.common.message.Message;

import java.util.List;

public final class ChatPageAction implements io.reactivex.functions.Action, io.reactivex.functions.Consumer {

    public final int kind;
    public final ChatPager page;

    public ChatPageAction(ChatPager chatPager, int n) {
        kind = n;
        page = chatPager;
    }

    @Override
    public void accept(Object value) {
        // The value's type depends on kind: a Disposable for kind 2, a List for kind 3 and a
        // Message otherwise, so a mismatched value fails its cast with ClassCastException.
        switch (kind) {
            case 2: {
                ChatPager chatPager = page;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager, "this$0");
                // The Disposable argument is ignored; the pager's own snapshots stream is
                // subscribed instead and its handle kept so RangeListenerAction kind 3 can dispose
                // it later.
                chatPager.snapshotSubscription = chatPager.snapshots.subscribe();
                return;
            }
            case 3: {
                ChatPager chatPager = page;
                // A null list fails the check below before the listener is reached; the pager is
                // cast to MessageRangeSource to get at its listener.
                List list = (List) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
                ((MessageRangeSource) chatPager).listener.onMessagesLoaded(list);
                return;
            }
            case 4: {
                ChatPager chatPager = page;
                Message message = (Message) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager, "this$0");

                MessageRangeSource source = (MessageRangeSource) chatPager;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "child");
                source.listener.onMessageMoved(message);

                return;
            }
            // Every kind other than 2, 3 and 4, including 0 and 1, lands here and reports a
            // change.
            default: {
                ChatPager chatPager = page;
                Message message2 = (Message) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager, "this$0");

                MessageRangeSource source2 = (MessageRangeSource) chatPager;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message2, "child");
                source2.listener.onMessageChanged(message2);

                return;
            }
        }
    }

    @Override
    public void run() {
        // Kind 0 ends removedSubscription and every other kind ends movedSubscription, the fields
        // ConnectionAction kinds 0 and 1 fill.
        switch (kind) {
            case 0:
                ChatPager chatPager = page;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager, "this$0");
                chatPager.removedSubscription.dispose();
                return;
            default:
                ChatPager chatPager2 = page;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatPager2, "this$0");
                chatPager2.movedSubscription.dispose();
                return;
        }
    }
}

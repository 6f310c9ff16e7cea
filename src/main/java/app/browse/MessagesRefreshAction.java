/*
 * Callback carrying a list position that, on a ChatFragment, posts a MessagesRefreshRunnable for
 * that position to the messages recycler. Posting defers the work to the recycler's message queue
 * instead of running it inside this call.
 */
package app.browse;

import app.chat3.ChatFragment;
import app.chat3.MessagesRefreshRunnable;
import de.brivoza.app.R;
import de.brivoza.app.util.view.MessagesRecycler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MessagesRefreshAction extends Lambda implements Function1 {
    public final int position;

    public MessagesRefreshAction(int position) {
        super(1);
        this.position = position;
    }

    @Override
    public Object invoke(Object obj) {
        ChatFragment chatFragment = (ChatFragment) obj;
        Intrinsics.checkNotNullParameter(chatFragment, "$this$onUI");
        // The cast assumes the cached view with id recycler is a MessagesRecycler; if the lookup
        // returns null, the post call below throws NullPointerException.
        MessagesRecycler messagesRecycler = (MessagesRecycler) chatFragment.findCachedViewById(R.id.recycler);
        int position = this.position;
        // The runnable gets the position, the fragment and true; the work runs later on the view's
        // queue, not here.
        messagesRecycler.post(new MessagesRefreshRunnable(position, chatFragment, true));
        return Unit.INSTANCE;
    }
}

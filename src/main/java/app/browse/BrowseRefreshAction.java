/*
 * Shared, stateless callback that moves focus to the message input of the ChatFragment it
 * receives. Because one instance is reused, it holds no per-call state. ErrorRetryAction2 passes
 * it to withFragment.
 */
package app.browse;

import app.chat3.ChatFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrowseRefreshAction extends Lambda implements Function1 {
    public static final BrowseRefreshAction INSTANCE = new BrowseRefreshAction();

    public BrowseRefreshAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ChatFragment chatFragment = (ChatFragment) obj;
        // A null fragment throws here, before any UI call is made.
        Intrinsics.checkNotNullParameter(chatFragment, "$this$onUI");
        chatFragment.focusMessageInput();
        return Unit.INSTANCE;
    }
}

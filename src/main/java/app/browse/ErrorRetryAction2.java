/*
 * Callback that, given any non-null argument, rechecks the chat lock on the view model, sets its
 * status to 1 and then focuses the message input through BrowseRefreshAction.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorRetryAction2 extends Lambda implements Function1 {
    public final ChatViewModel viewModel;

    public ErrorRetryAction2(ChatViewModel chatViewModel) {
        super(1);
        this.viewModel = chatViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is not used beyond this null check.
        Intrinsics.checkNotNullParameter(obj, "it");
        this.viewModel.checkChatUnlocked();
        this.viewModel.statusEvents.set(1);
        this.viewModel.withFragment(BrowseRefreshAction.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Error callback that posts to the view model's error events the message resolveMessage builds
 * from the exception and the no-internet string, focuses the message input through
 * ProfileRefreshNotifyAction, then sets status to 1.
 */
package app.browse;

import app.api.ApiException;
import de.brivoza.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoInternetErrorAction extends Lambda implements Function1 {
    public final ChatViewModel viewModel;

    public NoInternetErrorAction(ChatViewModel chatViewModel) {
        super(1);
        this.viewModel = chatViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        Intrinsics.checkNotNullParameter(apiException, "e");
        this.viewModel.errorEvents.post(apiException.resolveMessage(R.string.common_error_no_internet));
        this.viewModel.withFragment(ProfileRefreshNotifyAction.INSTANCE);
        // Status is written last here; ServerErrorAction makes the status and error writes in the
        // opposite order.
        this.viewModel.statusEvents.set(1);
        return Unit.INSTANCE;
    }
}

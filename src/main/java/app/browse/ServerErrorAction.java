/*
 * Error callback that sets the view model's status to 1 and then posts to the error events the
 * message resolveMessage builds from the exception and the server-error string. A null exception
 * throws before either write.
 */
package app.browse;

import app.api.ApiException;
import de.brivoza.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServerErrorAction extends Lambda implements Function1 {
    public final ChatViewModel viewModel;

    public ServerErrorAction(ChatViewModel chatViewModel) {
        super(1);
        this.viewModel = chatViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        ApiException apiException = (ApiException) obj;
        Intrinsics.checkNotNullParameter(apiException, "e");
        this.viewModel.statusEvents.set(1);
        this.viewModel.errorEvents.post(apiException.resolveMessage(R.string.common_error_server));
        return Unit.INSTANCE;
    }
}

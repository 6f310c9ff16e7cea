/*
 * No-argument callback that sets the view model's status to 3, the same write LoadMoreAction
 * makes, but without the keyboard-hiding step.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressShowAction extends Lambda implements Function0 {
    public final ChatViewModel viewModel;

    public ProgressShowAction(ChatViewModel chatViewModel) {
        super(0);
        this.viewModel = chatViewModel;
    }

    @Override
    public Object invoke() {
        this.viewModel.statusEvents.set(3);
        return Unit.INSTANCE;
    }
}

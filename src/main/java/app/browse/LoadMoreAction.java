/*
 * No-argument callback that sets the view model's status to 3 and then hides the keyboard through
 * FragmentRestartAction, which needs both fragment and context.
 */
package app.browse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadMoreAction extends Lambda implements Function0 {
    public final ChatViewModel viewModel;

    public LoadMoreAction(ChatViewModel chatViewModel) {
        super(0);
        this.viewModel = chatViewModel;
    }

    @Override
    public Object invoke() {
        this.viewModel.statusEvents.set(3);
        this.viewModel.withFragmentAndContext(FragmentRestartAction.INSTANCE);
        return Unit.INSTANCE;
    }
}

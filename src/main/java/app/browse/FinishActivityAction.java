/*
 * A zero-argument function holding the chat view model; when invoked it reaches the current
 * fragment through withFragment and closes the activity that hosts it.
 */
package app.browse;

import app.chat3.ChatFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The offer dialog was left with Back: the chat closes, without a transition.
 */
public final class FinishActivityAction extends Lambda implements Function0 {
    public final ChatViewModel viewModel;

    public FinishActivityAction(ChatViewModel chatViewModel) {
        super(0);
        this.viewModel = chatViewModel;
    }

    @Override
    public Object invoke() {
        this.viewModel.withFragment(new Function1<ChatFragment, Unit>() {
            @Override
            public Unit invoke(ChatFragment chatFragment) {
                // A fragment that has lost its activity is skipped, so nothing closes.
                if (chatFragment.getActivity() != null) {
                    chatFragment.getActivity().finish();
                    // Zero for both animations cancels the exit transition started by finish.
                    chatFragment.getActivity().overridePendingTransition(0, 0);
                }
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}

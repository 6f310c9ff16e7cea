/*
 * Zero-argument callback that marks the view model's loader succeeded, then runs
 * ResetFeedbackViewAction on the activity, which hides the keyboard and clears focus.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryLoadAction extends Lambda implements Function0 {
    public final FeedbackViewModel viewModel;

    @Override
    public Object invoke() {
        this.viewModel.loader.succeed();
        this.viewModel.withContext(ResetFeedbackViewAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public RetryLoadAction(FeedbackViewModel feedbackViewModel) {
        super(0);
        this.viewModel = feedbackViewModel;
    }
}

/*
 * Zero-argument callback that BlockUserAction passes first to PostBlockTask.execute. It marks the
 * loader succeeded, then runs HideKeyboardAction on the activity through the view model.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryFeedbackAction extends Lambda implements Function0 {
    public final FeedbackViewModel viewModel;

    @Override
    public Object invoke() {
        this.viewModel.loader.succeed();
        this.viewModel.withContext(HideKeyboardAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public RetryFeedbackAction(FeedbackViewModel feedbackViewModel) {
        super(0);
        this.viewModel = feedbackViewModel;
    }
}

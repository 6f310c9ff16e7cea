/*
 * Receives the block dialog's Boolean answer. True posts a block request for the view model's
 * userId through PostBlockTask, and false does nothing. RetryFeedbackAction, ReloadFeedbackAction
 * and FeedbackErrorAction all act on that same view model.
 */
package app.feedback;

import de.brivoza.app.model.api.feedback.PostBlockRequest;
import de.brivoza.app.ui.feedback.FeedbackActivity;

import feedback.requests.PostBlockTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockUserAction extends Lambda implements Function1 {
    public final FeedbackActivity activity;

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            FeedbackViewModel feedbackViewModel = this.activity.viewModel;
            // The activity assigns viewModel after it is constructed; reaching this point before
            // that throws UninitializedPropertyAccessException instead of posting.
            if (feedbackViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            RetryFeedbackAction retry = new RetryFeedbackAction(feedbackViewModel);
            FeedbackErrorAction error = new FeedbackErrorAction(feedbackViewModel);
            // Blocks viewModel.userId. ReloadFeedbackAction reloads with the flag set, and
            // FeedbackErrorAction handles ApiException.
            new PostBlockTask(new PostBlockRequest(feedbackViewModel.userId)).execute(retry, new ReloadFeedbackAction(feedbackViewModel), error);
        }
        return Unit.INSTANCE;
    }

    public BlockUserAction(FeedbackActivity feedbackActivity) {
        super(1);
        this.activity = feedbackActivity;
    }
}

/*
 * Error callback for feedback requests. It shows the ApiException's resolved message through
 * notifier, runs FinishFeedbackAction, which calls notifyFailure on the activity, and then marks
 * loader failed. BlockUserAction passes it as the error handler to PostBlockTask.
 */
package app.feedback;

import app.api.ApiException;

import de.brivoza.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackErrorAction extends Lambda implements Function1 {
    public final FeedbackViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        ApiException apiException2 = (ApiException) obj;
        Intrinsics.checkNotNullParameter(apiException2, "e");
        this.viewModel.notifier.show(apiException2.resolveMessage(R.string.common_error_no_internet));
        this.viewModel.withContext(FinishFeedbackAction.INSTANCE);
        this.viewModel.loader.fail();
        return Unit.INSTANCE;
    }

    public FeedbackErrorAction(FeedbackViewModel feedbackViewModel) {
        super(1);
        this.viewModel = feedbackViewModel;
    }
}

/*
 * Handles the same way as ComplaintDoneAction. The PostComplaintResult is only null-checked, then
 * mask 3 sends null gift data and isComplaint false, so FeedbackResultAction's outcome depends
 * only on the view model's mode.
 */
package app.feedback;

import de.brivoza.app.model.api.feedback.PostComplaintResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComplaintResultAction extends Lambda implements Function1 {
    public final FeedbackViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PostComplaintResult) obj, "it");
        FeedbackViewModel.load$default(this.viewModel, null, false, 3);
        return Unit.INSTANCE;
    }

    public ComplaintResultAction(FeedbackViewModel feedbackViewModel) {
        super(1);
        this.viewModel = feedbackViewModel;
    }
}

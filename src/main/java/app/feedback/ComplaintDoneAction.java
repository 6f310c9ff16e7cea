/*
 * Handles a successful complaint post. The result is only null-checked, then load$default runs
 * with mask 3, passing null gift data and isComplaint false, so modes 1, 3 and 4 show the success
 * toast and finish.
 */
package app.feedback;

import de.brivoza.app.model.api.feedback.PostComplaintResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ComplaintDoneAction extends Lambda implements Function1 {
    public final FeedbackViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PostComplaintResult) obj, "it");
        FeedbackViewModel.load$default(this.viewModel, null, false, 3);
        return Unit.INSTANCE;
    }

    public ComplaintDoneAction(FeedbackViewModel feedbackViewModel) {
        super(1);
        this.viewModel = feedbackViewModel;
    }
}

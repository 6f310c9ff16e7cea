/*
 * Success callback given to PostBlockTask. It ignores the response and runs load$default with mask
 * 1, so gift data is null but isComplaint stays true; in modes 1, 3 and 4 this returns RESULT_OK
 * through a back press.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadFeedbackAction extends Lambda implements Function1 {
    public final FeedbackViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        FeedbackViewModel.load$default(this.viewModel, null, true, 1);
        return Unit.INSTANCE;
    }

    public ReloadFeedbackAction(FeedbackViewModel feedbackViewModel) {
        super(1);
        this.viewModel = feedbackViewModel;
    }
}

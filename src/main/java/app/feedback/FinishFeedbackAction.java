/*
 * Runs on the feedback activity and only calls ResourceUtils.notifyFailure on it; it does not call
 * finish() itself. FeedbackErrorAction runs it after showing the error message. It has no state,
 * so INSTANCE is shared.
 */
package app.feedback;

import app.util.ResourceUtils;

import de.brivoza.app.ui.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishFeedbackAction extends Lambda implements Function1 {
    public static final FinishFeedbackAction INSTANCE = new FinishFeedbackAction();

    @Override
    public Object invoke(Object obj) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) obj;
        Intrinsics.checkNotNullParameter(feedbackActivity, "$this$onUI");
        ResourceUtils.notifyFailure(feedbackActivity);
        return Unit.INSTANCE;
    }

    public FinishFeedbackAction() {
        super(1);
    }
}

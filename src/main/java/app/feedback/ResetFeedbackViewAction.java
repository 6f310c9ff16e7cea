/*
 * Resets input on the feedback activity by hiding the keyboard and then clearing focus.
 * RetryLoadAction runs it right after loader.succeed(). It has no state, so the single INSTANCE is
 * reused for every call.
 */
package app.feedback;

import app.util.ResourceUtils;

import de.brivoza.app.ui.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetFeedbackViewAction extends Lambda implements Function1 {
    public static final ResetFeedbackViewAction INSTANCE = new ResetFeedbackViewAction();

    @Override
    public Object invoke(Object obj) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) obj;
        Intrinsics.checkNotNullParameter(feedbackActivity, "$this$onUI");
        ResourceUtils.hideKeyboard(feedbackActivity);
        ResourceUtils.clearFocus(feedbackActivity);
        return Unit.INSTANCE;
    }

    public ResetFeedbackViewAction() {
        super(1);
    }
}

/*
 * Hides the soft keyboard and then clears focus on the feedback activity. RetryFeedbackAction runs
 * it after marking the loader succeeded. It does the same steps as ResetFeedbackViewAction, so
 * changing one may require the same change in the other.
 */
package app.feedback;

import app.util.ResourceUtils;

import de.brivoza.app.ui.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HideKeyboardAction extends Lambda implements Function1 {
    public static final HideKeyboardAction INSTANCE = new HideKeyboardAction();

    @Override
    public Object invoke(Object obj) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) obj;
        Intrinsics.checkNotNullParameter(feedbackActivity, "$this$onUI");
        ResourceUtils.hideKeyboard(feedbackActivity);
        ResourceUtils.clearFocus(feedbackActivity);
        return Unit.INSTANCE;
    }

    public HideKeyboardAction() {
        super(1);
    }
}

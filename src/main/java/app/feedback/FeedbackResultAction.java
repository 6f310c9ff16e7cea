/*
 * Closes the feedback screen after a successful request, choosing the path by the view model's
 * mode. Mode 0 returns RESULT_OK with the gift data in EXTRA_IS_GIFT and browsedMode in
 * EXTRA_BROWSED_MODE. Modes 1, 3 and 4 either return RESULT_OK through a back press when
 * isComplaint is true, or show the complaint toast and finish. Mode 2 shows the contact toast and
 * finishes.
 */
package app.feedback;

import android.content.Intent;
import android.widget.Toast;

import de.brivoza.app.R;
import de.brivoza.app.ui.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedbackResultAction extends Lambda implements Function1 {
    public final FeedbackViewModel viewModel;
    public final String $giftData;
    public final boolean $isComplaint;

    @Override
    public Object invoke(Object obj) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) obj;
        Intrinsics.checkNotNullParameter(feedbackActivity, "$this$onUI");
        FeedbackViewModel feedbackViewModel = this.viewModel;
        int i = feedbackViewModel.mode;
        int i2 = feedbackViewModel.browsedMode;
        String str = this.$giftData;
        boolean z = this.$isComplaint;
        if (i == 0) {
            feedbackActivity.setResult(-1, new Intent().putExtra("EXTRA_IS_GIFT", str).putExtra("EXTRA_BROWSED_MODE", i2));
            feedbackActivity.finish();
        } else if (i == 1 || i == 3 || i == 4) {
            if (z) {
                // The result is set before the back press is dispatched, so it is already in place
                // when the press is handled.
                feedbackActivity.setResult(-1);
                feedbackActivity.getOnBackPressedDispatcher().onBackPressed();
            } else {
                Toast.makeText(feedbackActivity, R.string.feedback_complaint_request_successful, Toast.LENGTH_LONG).show();
                feedbackActivity.finish();
            }
        } else if (i == 2) {
            Toast.makeText(feedbackActivity, R.string.feedback_contact_request_successful, Toast.LENGTH_LONG).show();
            feedbackActivity.finish();
        }
        return Unit.INSTANCE;
    }

    public FeedbackResultAction(FeedbackViewModel feedbackViewModel, String str, boolean z) {
        super(1);
        this.viewModel = feedbackViewModel;
        this.$giftData = str;
        this.$isComplaint = z;
    }
}

/*
 * Runs on the feedback activity before a block. It hides the keyboard and clears focus, then shows
 * a dialog that uses feedback_action_block as title and confirm label, info_dialog_block_text as
 * body and common_cancel as cancel. The answer goes to BlockUserAction, which acts only on true.
 */
package app.feedback;

import de.brivoza.app.R;
import de.brivoza.app.ui.feedback.FeedbackActivity;

import app.util.ResourceUtils;
import app.dialogs.AlertDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockConfirmAction extends Lambda implements Function1 {
    public static final BlockConfirmAction INSTANCE = new BlockConfirmAction();

    @Override
    public Object invoke(Object obj) {
        FeedbackActivity feedbackActivity = (FeedbackActivity) obj;
        Intrinsics.checkNotNullParameter(feedbackActivity, "$this$onUI");
        ResourceUtils.hideKeyboard(feedbackActivity);
        ResourceUtils.clearFocus(feedbackActivity);
        AlertDialogs.companion.showDialogWithDefaults(feedbackActivity, R.string.feedback_action_block, R.string.info_dialog_block_text, R.string.feedback_action_block, R.string.common_cancel, new BlockUserAction(feedbackActivity), 0);
        return Unit.INSTANCE;
    }

    public BlockConfirmAction() {
        super(1);
    }
}

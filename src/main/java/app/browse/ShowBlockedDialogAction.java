/*
 * A one-argument function built with the typed text, the chat view model and the other user's id,
 * then applied to the chat fragment. It shows the blocked dialog; a positive answer clears the
 * input and opens the feedback screen carrying that text and user id.
 */
package app.browse;

import android.content.Context;

import app.chat3.ChatFragment;
import app.dialogs.AlertDialogs;
import app.user.UserPrefs;
import de.brivoza.app.R;
import de.brivoza.app.ui.feedback.FeedbackActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The chat is blocked for now: the dialog offers to send the typed text with a gift (users only;
 * a provider just gets the notice). The gift screen answers under request code 13.
 */
public final class ShowBlockedDialogAction extends Lambda implements Function1 {
    public final String text;
    public final ChatViewModel viewModel;
    public final String withUserId;

    /**
     * These values are captured when the function is built and read only once the dialog is
     * answered.
     */
    public ShowBlockedDialogAction(String text, ChatViewModel chatViewModel, String withUserId) {
        super(1);
        this.text = text;
        this.viewModel = chatViewModel;
        this.withUserId = withUserId;
    }

    @Override
    public Object invoke(Object obj) {
        final ChatFragment chatFragment = (ChatFragment) obj;
        Intrinsics.checkNotNullParameter(chatFragment, "$this$onUI");
        final Context context = chatFragment.getContext();
        // A detached fragment has no context, so no dialog is shown.
        if (context == null) {
            return Unit.INSTANCE;
        }
        // Flag 2 hides the confirm button.
        int flags = UserPrefs.INSTANCE.isProvider() ? 2 : 0;
        AlertDialogs.companion.showDialogWithDefaults(context,
                R.string.chat_blocked_dialog_title,
                R.string.chat_blocked_dialog_message,
                R.string.chat_blocked_dialog_positive_button,
                R.string.chat_blocked_dialog_negative_button,
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean accepted) {
                        // Only a positive answer acts; declining leaves the typed text in the
                        // input.
                        if (accepted) {
                            // The input is cleared before the gift screen starts, because the text
                            // now travels in the intent.
                            viewModel.messageInput.set("");
                            chatFragment.startActivityForResult(
                                    FeedbackActivity.createIntent(context, 0, withUserId, text, -1), 13);
                        }
                        return Unit.INSTANCE;
                    }
                }, flags);
        return Unit.INSTANCE;
    }
}

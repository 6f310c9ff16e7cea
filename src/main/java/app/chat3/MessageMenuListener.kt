/*
 * Maps a tapped item of a message's action sheet to a view-model call on the fragment, always for
 * the one message captured when the listener was made.
 */
package app.chat3

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialogs.AlertDialogs
import de.brivoza.app.R
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.util.dialogs.MessageActionDialog

/**
 * The items of a message's action sheet: delete (after a confirmation), send again, like. The
 * sheet closes after any item.
 */
class MessageMenuListener(
        private val fragment: ChatFragment,
        private val message: Message,
        private val context: Context
) : (BottomSheetDialog, Int) -> Unit {

    override fun invoke(dialog: BottomSheetDialog, item: Int) {
        // An item id that matches none of the three branches makes no call, and the sheet is still
        // dismissed below.
        when (item) {
            MessageActionDialog.ITEM_DELETE -> {
                // The delete runs only inside the confirmation callback, when accepted is true.
                // The sheet is dismissed once the confirmation is shown, without waiting for its
                // answer.
                AlertDialogs.companion.showDialogWithDefaults(
                        context,
                        R.string.message_action_delete_hint,
                        R.string.message_action_delete_message,
                        R.string.common_yes,
                        R.string.common_no,
                        { accepted -> if (accepted) fragment.viewModel.deleteMessage(message) },
                        0
                )
            }

            MessageActionDialog.ITEM_RELOAD -> fragment.viewModel.resendMessage(message)

            MessageActionDialog.ITEM_LIKE -> fragment.viewModel.likeMessage(message)
        }

        dialog.dismiss()
    }
}

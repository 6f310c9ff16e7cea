package chat.list

import com.google.android.material.bottomsheet.BottomSheetDialog
import de.brivoza.app.model.firebase.chat.Chat
import de.brivoza.app.ui.main.chat_list.ChatListFragment
import de.brivoza.app.util.dialogs.MessageActionDialog

/**
 * The action sheet of a chat list row, which offers only Delete: choosing it deletes the chat.
 */
class ConfirmDeleteChat(
        private val fragment: ChatListFragment,
        private val chat: Chat
) : (BottomSheetDialog, Int) -> Unit {

    override fun invoke(dialog: BottomSheetDialog, item: Int) {
        if (item == MessageActionDialog.ITEM_DELETE) {
            fragment.viewModel.deleteChat(chat)
        }

        dialog.dismiss()
    }
}

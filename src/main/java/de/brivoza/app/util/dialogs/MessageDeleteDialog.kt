/*
 * Asks the user to confirm deleting a message, with yes and no buttons; onCancel defaults to doing
 * nothing.
 */
package de.brivoza.app.util.dialogs

import android.app.AlertDialog
import android.content.Context
import de.brivoza.app.R

class MessageDeleteDialog {

    companion object {

        fun show(context: Context, onDelete: () -> Unit, onCancel: () -> Unit = {}) {
            AlertDialog.Builder(context)
                    .setTitle(R.string.message_action_delete_hint)
                    .setMessage(R.string.message_action_delete_message)
                    .setPositiveButton(R.string.common_yes, { dialog, _ ->
                        onDelete.invoke()
                        // The callback runs before the dialog closes.
                        dialog.dismiss()
                    })
                    .setNeutralButton(R.string.common_no, { dialog, _ ->
                        onCancel.invoke()
                        // The "no" choice uses the neutral button slot.
                        dialog.dismiss()
                    })
                    .show()
        }
    }
}

/*
 * Shows a stock AlertDialog with fixed title, message and OK/Cancel texts. It calls onAccept with
 * true for OK or false for Cancel and then dismisses the dialog.
 */
package de.brivoza.app.util.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import de.brivoza.app.R

/**
 * MediaSelectionAlertDialog presents the stock AlertDialog with a custom OnClickListener for the buttons
 *  to the caller
 *
 */
class MediaSelectionAlertDialog {
    companion object {
        fun show(context: Context, onAccept: (Boolean) -> Unit): AlertDialog {

            val builder = AlertDialog.Builder(context)
                    .setTitle(R.string.media_selection_media_type)
                    .setMessage(R.string.media_selection_different_media)
                    .setPositiveButton(R.string.common_ok, DialogInterface.OnClickListener(
                            fun(dialogInterface: DialogInterface, pos: Int) {
                                // The callback runs before dismiss, so it sees the dialog still
                                // showing.
                                onAccept(true)
                                dialogInterface.dismiss()
                            }))
                    .setNegativeButton(R.string.common_cancel, DialogInterface.OnClickListener(
                            fun(dialogInterface: DialogInterface, pos: Int) {
                                onAccept(false)
                                dialogInterface.dismiss()
                            }))
            builder.create()

            // Builder.show builds and displays the dialog. Returning it lets callers dismiss it or
            // query it later.
            return builder.show()
        }
    }
}

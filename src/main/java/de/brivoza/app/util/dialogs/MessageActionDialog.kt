/*
 * Shows a bottom sheet of message actions (reload, delete, like), each reporting its ITEM_
 * constant and the sheet to onAction, which must dismiss it. Bits in flags decide which actions
 * are visible.
 */
package de.brivoza.app.util.dialogs

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import de.brivoza.app.R

class MessageActionDialog {

    companion object {

        const val ITEM_DELETE = 0
        const val ITEM_RELOAD = 1
        const val ITEM_LIKE = 2

        fun show(context: Context, flags: Long, onAction: (dialog: BottomSheetDialog, action: Int) -> Unit) {
            val dialog = BottomSheetDialog(context)
            val v = LayoutInflater.from(context).inflate(R.layout.dialog_message_action, null, false)
            v.findViewById<FrameLayout>(R.id.item_reload).setOnClickListener { onAction.invoke(dialog, ITEM_RELOAD) }
            v.findViewById<FrameLayout>(R.id.item_delete).setOnClickListener { onAction.invoke(dialog, ITEM_DELETE) }
            v.findViewById<FrameLayout>(R.id.item_like).setOnClickListener { onAction.invoke(dialog, ITEM_LIKE) }
            // Bit 2 shows delete, bit 1 shows reload and bit 4 shows like. A cleared bit hides
            // that item, so flags 5 shows reload and like only.
            if (flags.and(2) != 2L) {
                v.findViewById<FrameLayout>(R.id.item_delete).visibility = View.GONE
            }
            if (flags.and(1) != 1L) {
                v.findViewById<FrameLayout>(R.id.item_reload).visibility = View.GONE
            }
            if (flags.and(4) != 4L) {
                v.findViewById<FrameLayout>(R.id.item_like).visibility = View.GONE
            }
            dialog.setContentView(v)
            dialog.show()
        }
    }
}

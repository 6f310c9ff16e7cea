package de.brivoza.app.util.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import de.brivoza.app.R
import de.brivoza.app.databinding.DialogRatingBinding
import de.brivoza.app.util.bindString

/**
 * Dialog with rating selection.
 */
class RatingDialog {

    companion object {

        /**
         * Shows the dialog.
         *
         * @param context
         *      Context where to create the [AlertDialog].
         * @param onRateSelected
         *      Method called when the rating view reports a selected rating.
         */
        fun show(context: Context, onRateSelected: (dialog: Dialog, rating: Int) -> Unit) {
            val binding = DialogRatingBinding.inflate(LayoutInflater.from(context))

            val dialog = AlertDialog.Builder(context)
                    .setView(binding.root)
                    .create()

            val title = bindString(R.string.settings_rate)

            // The rating view is optional in the layout. Without it, no selection callback is
            // wired.
            binding.rating?.let {
                // The dialog is passed along and not dismissed here, so the caller decides whether
                // it closes.
                it.setOnRatingSelected { rating ->
                    onRateSelected(dialog, rating)
                }
            }

            // Clearing the listener stops a late selection from calling back into a dismissed
            // dialog.
            dialog.setOnDismissListener {
                binding.rating?.setOnRatingSelected(null)
            }

            binding.title = title
            binding.onClick = View.OnClickListener { dialog.dismiss() }
            binding.executePendingBindings()

            dialog.show()
        }
    }
}

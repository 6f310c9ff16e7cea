/*
 * Shows a modal dialog that asks the user to accept or decline an offer, naming a sender, a coin
 * amount and a time span. The companion show method fills the instance's observable title and
 * message, binds the instance as the layout's model, wires both buttons to onAccept, and returns
 * the instance. formatTime turns the interval into text, and onHelpClick opens an info dialog.
 */
package de.brivoza.app.util.dialogs

import android.app.Dialog
import android.content.Context
import androidx.databinding.ObservableField
import androidx.appcompat.app.AlertDialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import de.brivoza.app.R
import de.brivoza.app.databinding.DialogOfferAcceptRejectBinding
import de.brivoza.app.util.bindPlural
import de.brivoza.app.util.bindString
import java.util.Locale

class OfferAcceptRejectDialog private constructor() {

    companion object {

        fun show(context: Context, name: String, amount: Double, interval: Long, sessionProlonged: Boolean, onAccept: (dialog: Dialog, accept: Boolean) -> Unit, onDismiss: () -> Unit): OfferAcceptRejectDialog {
            val offerActionDialog = OfferAcceptRejectDialog()
            val binding = DialogOfferAcceptRejectBinding.inflate(LayoutInflater.from(context))
            val v = binding.root
            val dialog = AlertDialog.Builder(context)
                    .setView(v)
                    .create()

            // The coin text's plural form is picked by amount.
            val coins = bindPlural(R.plurals.profile_coins, amount)
            offerActionDialog.title.set(String.format(Locale.getDefault(), bindString(R.string.chat_offer_proposition_from_template), name))
            // The template depends on sessionProlonged; it receives the formatted interval first
            // and the coin text second.
            val message = String.format(Locale.getDefault(), if (sessionProlonged) bindString(R.string.chat_offer_proposition_prolong_chat_template) else bindString(R.string.chat_offer_proposition_unlock_chat_template), offerActionDialog.formatTime(interval), coins)
            offerActionDialog.message.set(message)

            // Neither button dismisses the dialog; each shows the progress overlay and hands the
            // dialog to onAccept, with true for accept and false for delete.
            dialog.setOnShowListener {
                binding.btnAccept.setOnClickListener {
                    binding.container.setProgressShown(true)
                    onAccept.invoke(dialog, true)
                }
                binding.btnDelete.setOnClickListener {
                    binding.container.setProgressShown(true)
                    onAccept.invoke(dialog, false)
                }
            }
            // The dialog is not cancelable, so a back press takes effect only through the key
            // listener, which dismisses and then calls onDismiss.
            dialog.setCancelable(false)
            dialog.setOnKeyListener { dia, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dia.dismiss()
                    onDismiss.invoke()
                }
                true
            }
            // Pending bindings are executed here so that title and message are already in the
            // views when show runs.
            binding.model = offerActionDialog
            binding.executePendingBindings()

            dialog.window?.let {
                it.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                it.setDimAmount(1f)
            }

            dialog.show()
            return offerActionDialog
        }
    }

    /**
     * The layout reads these through the binding's model.
     */
    val title = ObservableField<String>()
    val message = ObservableField<String>()

    /**
     * A week multiple wins over a month multiple. For example, 1209600000 gives 2 weeks, and
     * 2592000000 gives 1 month, because its week remainder is 172800000. 259200000 gives 3 days,
     * and 0 gives 0 weeks.
     */
    fun formatTime(interval: Long): String {
        // week, day and 30-day month in milliseconds
        val w = interval.rem(604800000L).toInt()
        val m = interval.rem(2592000000L).toInt()

        val d = (interval / 86400000L).toInt()
        val week = (interval / 604800000L).toInt()
        val month = (interval / 2592000000L).toInt()

        return if (w == 0) bindPlural(R.plurals.common_duration_in_weeks, week) else if (m == 0) bindPlural(R.plurals.common_duration_in_months, month) else bindPlural(R.plurals.common_duration_in_days, d)
    }

    fun onHelpClick(context: Context) {
        // The OK handler does nothing.
        AlertInfoDialog.show(context, R.string.info_dialog_offer_title, R.string.info_dialog_offer_text, R.string.common_ok, R.string.common_cancel, onOk = {}, type = 5)
    }
}

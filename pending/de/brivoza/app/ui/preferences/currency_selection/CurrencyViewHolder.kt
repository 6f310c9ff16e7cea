/*
 * Fills one currency row's binding with its currency and a click handler, then flushes the
 * bindings at once so the row shows correct data before it is drawn.
 */
package de.brivoza.app.ui.preferences.currency_selection

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import de.brivoza.app.databinding.HolderCurrencyBinding
import de.brivoza.app.model.firebase.currencies.Currency

class CurrencyViewHolder(val binding: HolderCurrencyBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun init(currency: Currency, clickListener: ((Int, Currency) -> Unit)?) {
        binding.onClick = View.OnClickListener {
            // Position is read at tap time, not bind time; a null listener makes taps do nothing.
            clickListener?.invoke(adapterPosition, currency)
        }
        binding.currency = currency
        binding.executePendingBindings()
    }
}

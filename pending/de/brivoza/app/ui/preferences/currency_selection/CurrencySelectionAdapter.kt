/*
 * Creates a currency row holder from its inflated binding, and on each bind gives that holder the
 * currency at the bound position along with the inherited click listener.
 */
package de.brivoza.app.ui.preferences.currency_selection

import android.view.LayoutInflater
import android.view.ViewGroup
import de.brivoza.app.databinding.HolderCurrencyBinding
import de.brivoza.app.model.firebase.currencies.Currency
import de.brivoza.app.util.adapter.BindingListAdapter

class CurrencySelectionAdapter : BindingListAdapter<Currency, CurrencyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves attaching the row to RecyclerView itself.
        val binding = HolderCurrencyBinding.inflate(inflater, parent, false)

        return CurrencyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CurrencyViewHolder, position: Int) {
        holder.init(items[position], listener)
    }
}

/*
 * Wraps one country row's binding, and init hands the layout this holder, the country and the
 * optional click listener, then flushes the bindings so the row updates immediately.
 */
package de.brivoza.app.ui.country_selection.viewholder

import androidx.recyclerview.widget.RecyclerView

import de.brivoza.app.databinding.HolderCountryBinding
import de.brivoza.app.model.common.cities.Country

class CountrySelectionViewHolder(val binding: HolderCountryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun init(country: Country, clickListener: ((Int, Country) -> Unit)?) {
        binding.holder = this
        binding.country = country
        binding.clickListener = clickListener
        binding.executePendingBindings()
    }
}

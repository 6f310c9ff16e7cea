/*
 * Supplies country rows to a RecyclerView: each created holder inflates its own row binding, and
 * each bind hands that holder the country at its position plus the listener inherited from the
 * base adapter.
 */
package de.brivoza.app.ui.country_selection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import de.brivoza.app.databinding.HolderCountryBinding
import de.brivoza.app.model.common.cities.Country
import de.brivoza.app.ui.country_selection.viewholder.CountrySelectionViewHolder
import de.brivoza.app.util.adapter.BindingListAdapter

class CountrySelectionAdapter : BindingListAdapter<Country, CountrySelectionViewHolder>() {

    override fun onBindViewHolder(holder: CountrySelectionViewHolder?, position: Int) {
        holder?.init(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): CountrySelectionViewHolder {
        // attachToParent is false because the RecyclerView attaches the row view itself.
        val binding = HolderCountryBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return CountrySelectionViewHolder(binding)
    }
}

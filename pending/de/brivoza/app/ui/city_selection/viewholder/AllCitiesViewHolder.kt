/*
 * Binds one city row by giving the layout binding this holder, the city and an optional click
 * callback, then flushes the bindings at once so the row shows the new data.
 */
package de.brivoza.app.ui.city_selection.viewholder

import androidx.recyclerview.widget.RecyclerView

import de.brivoza.app.databinding.ItemAllCitiesBinding
import de.brivoza.app.model.common.cities.City

open class AllCitiesViewHolder(val binding: ItemAllCitiesBinding) : RecyclerView.ViewHolder(binding.root) {

    fun init(city: City, clickListener: ((Int, City) -> Unit)?) {
        binding.holder = this
        binding.city = city
        binding.clickListener = clickListener
        binding.executePendingBindings()
    }

}

/*
 * Shows a list of City items in three row kinds: ordinary city rows, an all-cities row and a
 * progress row. getItemViewType picks the kind from flags on each item, onCreateViewHolder
 * inflates a matching holder, and onBindViewHolder casts the holder back by the same kind and
 * hands it the item and the shared listener. Progress rows get no binding.
 */
package de.brivoza.app.ui.city_selection.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import de.brivoza.app.R
import de.brivoza.app.databinding.ItemAllCitiesBinding
import de.brivoza.app.databinding.ItemCityBinding
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.ui.city_selection.viewholder.AllCitiesViewHolder
import de.brivoza.app.ui.city_selection.viewholder.CityViewHolder
import de.brivoza.app.ui.statistics.viewholder.ProgressTransactionViewHolder
import de.brivoza.app.util.adapter.BindingListAdapter

class CityAdapter: BindingListAdapter<City, RecyclerView.ViewHolder>() {

    /**
     * These values come from getItemViewType and go to onCreateViewHolder. Each one must map to
     * the holder class that onBindViewHolder casts to for it.
     */
    companion object {
        const val TYPE_CITY = 1
        const val TYPE_ALL_CITIES = 0
        const val TYPE_PROGRESS = 2
    }

    /**
     * A negative position falls back to a city row without reading the list. The all-cities flag
     * is checked first, so an item flagged as both all-cities and progress gets the all-cities
     * row.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < 0 -> TYPE_CITY
        getItems().get(position).isAllCitiesItem -> TYPE_ALL_CITIES
        getItems().get(position).isProgress -> TYPE_PROGRESS
        else -> TYPE_CITY
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (getItemViewType(position)) {
            TYPE_CITY -> {
                val cityVH = holder as CityViewHolder?
                cityVH?.init(getItems().get(position), getListener())
            }

            TYPE_ALL_CITIES -> {
                val allCitiesViewHolder = holder as AllCitiesViewHolder?
                allCitiesViewHolder?.init(getItems().get(position), getListener())
            }
            TYPE_PROGRESS -> { }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_CITY -> {
            val binding = ItemCityBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            CityViewHolder(binding)
        }
        TYPE_PROGRESS -> {
            ProgressTransactionViewHolder(LayoutInflater.from(parent?.context)
                    .inflate(R.layout.item_progress_city, parent, false))
        }
        else -> {
            // Any type other than city or progress, TYPE_ALL_CITIES included, builds an all-cities
            // holder.
            val binding = ItemAllCitiesBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            AllCitiesViewHolder(binding)
        }
    }
}

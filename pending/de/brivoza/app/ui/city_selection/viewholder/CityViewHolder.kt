/*
 * Binds a city row, clears its region, then fills the region from a city-name lookup keyed by city
 * id and locale code, but only if the row still shows that city.
 */
package de.brivoza.app.ui.city_selection.viewholder

import androidx.recyclerview.widget.RecyclerView
import android.util.Log

import de.brivoza.app.databinding.ItemCityBinding
import de.brivoza.app.db.CityAndCountryDbWrapper
import de.brivoza.app.model.common.cities.City
import de.brivoza.app.util.helper.LocaleHelper

open class CityViewHolder(val binding: ItemCityBinding) : RecyclerView.ViewHolder(binding.root) {

    fun init(city: City, clickListener: ((Int, City) -> Unit)?) {
        binding.holder = this
        binding.city = city
        // Reset first, so a recycled row never shows the previous city's region.
        binding.region = null

        CityAndCountryDbWrapper.getInstance().getCityNameRx(city.cityId, LocaleHelper.getLocaleCode()) {
            Log.d("CITY INFO", "name ${it.cityName}, region ${it.cityRegion}")
            // The row may be rebound to another city before this callback runs, so only a match by
            // identity may set the region.
            if (binding.city === city) {
                binding.region = it.cityRegion
            }
        }

        binding.clickListener = clickListener
        binding.executePendingBindings()
    }

}

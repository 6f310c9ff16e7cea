package de.brivoza.app.ui.main.browsing.viewholder

import de.brivoza.app.databinding.ItemBrowsingBinding
import de.brivoza.app.db.CityAndCountryDbWrapper
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.util.helper.LocaleHelper
import java.text.DecimalFormat

/**
 * View holder for a browsed user
 * @param binding the binding used for the views
 * @param countryDbWrapper small wrapper for the country db
 */
class BrowsingViewHolder(val binding: ItemBrowsingBinding, val countryDbWrapper: CityAndCountryDbWrapper) : BaseBrowsingViewHolder(binding.root) {
    /**
     * Initializes this view holder with all the data
     * @param browsed the browsed data
     * @param clickListener the click listener of all clicks
     * @param isProvider whether this user is provider or not
     */
    fun init(browsed: BrowsedUser, clickListener: ((position: Int, provider: BrowsedUser) -> Unit)?, isProvider: Boolean) {
        binding.holder = this
        binding.browsed = browsed
        binding.isProvider = isProvider
        binding.clickListener = clickListener

        // The city name is looked up separately and set from the callback, so the city text can
        // fill in after the other bindings.
        binding.city = null
        countryDbWrapper.getCityNameRx(browsed.cityId, LocaleHelper.getLocaleCode()) { cityInfo ->
            if (binding.browsed === browsed) {
                binding.city = cityInfo.cityName
            }
        }
        // Applies the bindings now, so a recycled row shows this user rather than the previous
        // one.
        binding.executePendingBindings()
    }

    /**
     * Returns the user's rating as a formatted string
     * @return formatted string
     */
    fun formattedRating(): String {
        // Drops trailing zeros and keeps at most two decimals: 4.0 gives "4", 4.567 gives "4.57".
        // The decimal separator follows the default locale.
        val decimalFormat: DecimalFormat = DecimalFormat("##.##")
        return decimalFormat.format(binding.browsed.rating)
    }
}

/*
 * Pager adapter that builds one data-bound profile page for each browsed user in its own list.
 * Each page gets the user, the provider flag, a formatted rating and the gift, text and rate
 * callbacks, and its city name is filled in later by a lookup callback. setData replaces the whole
 * list and tells the pager to recount.
 */
package de.brivoza.app.ui.browsed_user_profile

import android.content.Context
import androidx.viewpager.widget.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import de.brivoza.app.databinding.BrowsedUserProfileBinding
import de.brivoza.app.db.CityAndCountryDbWrapper
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.mvvm.Converter
import de.brivoza.app.util.helper.LocaleHelper

class BrowsedUserAdapter(
    val context: Context,
    val isProvider: Boolean,
    val giftClickListener: (user: BrowsedUser) -> Unit,
    val textClickListener: (user: BrowsedUser) -> Unit,
    val rateClickListener: () -> Unit
) : PagerAdapter() {

    val users = ArrayList<BrowsedUser>()
    val countryDbWrapper = CityAndCountryDbWrapper.getInstance()

    /**
     * instantiateItem returns the page's root view as its key, so the key is matched to its page
     * by plain equality.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getCount(): Int = users.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = BrowsedUserProfileBinding.inflate(LayoutInflater.from(context))
        val user = users[position]
        // The city name arrives through a callback after the page is built, so the binding updates
        // once the lookup delivers it.
        countryDbWrapper.getCityNameRx(user.cityId, LocaleHelper.getLocaleCode()) { city ->
            binding.setCity(city.cityName)
        }
        binding.user = user
        binding.isProvider = isProvider
        binding.rating = Converter.formatDecimal(user.rating).toString()
        binding.rateClickListener = rateClickListener
        binding.setRateClickListener(rateClickListener)
        binding.setGiftClickListener(giftClickListener)
        binding.setTextClickListener(textClickListener)
        container.addView(binding.root)
        // Runs the queued bindings right away, so the page shows its data before the next frame.
        binding.executePendingBindings()
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeViewInLayout(obj as View)
    }

    /**
     * Copies the given users into the adapter's own list. notifyDataSetChanged is needed so the
     * pager calls getCount again and rebuilds its pages.
     */
    fun setData(users: ArrayList<BrowsedUser>) {
        this.users.clear()
        this.users.addAll(users)
        notifyDataSetChanged()
    }
}

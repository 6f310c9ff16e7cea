/*
 * Grid adapter for browsed users that picks a layout from each item's type field. Type 0 inflates
 * a progress row with nothing to bind. Any other type gets a user cell bound with the listener and
 * the provider flag. The fragment's span lookup also calls getItemViewType, so one value decides
 * both the layout and the cell width. Recycled user cells have their Glide load cleared.
 */
package de.brivoza.app.ui.main.browsing

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import de.brivoza.app.R
import de.brivoza.app.databinding.ItemBrowsingBinding
import de.brivoza.app.db.CityAndCountryDbWrapper
import de.brivoza.app.model.api.browsed.BrowsedUser
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.main.browsing.viewholder.BaseBrowsingViewHolder
import de.brivoza.app.ui.main.browsing.viewholder.BrowsingProgressViewHolder
import de.brivoza.app.ui.main.browsing.viewholder.BrowsingViewHolder
import de.brivoza.app.util.adapter.BindingListAdapter
import de.brivoza.app.util.view.image_view.SquareByWidthImageView

class BrowsingAdapter : BindingListAdapter<BrowsedUser, BaseBrowsingViewHolder>() {

    /**
     * Read once when the adapter is built, so later preference changes don't reach this instance.
     */
    val isProvider = UserPrefs.isProvider
    val countryDbWrapper = CityAndCountryDbWrapper.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseBrowsingViewHolder {
        var holder: BaseBrowsingViewHolder
        when (viewType) {
            0 -> {
                val v = LayoutInflater.from(parent?.context).inflate(R.layout.item_browsing_progress, parent, false)
                holder = BrowsingProgressViewHolder(v)
            }
            else -> {
                val itemBinding = ItemBrowsingBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
                holder = BrowsingViewHolder(itemBinding, countryDbWrapper)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseBrowsingViewHolder?, position: Int) {
        // Progress rows need no data, so only user cells are bound.
        if (getItemViewType(position) != 0) {
            getItem(position)?.let { item ->
                (holder as BrowsingViewHolder).init(item, listener, isProvider)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A negative position maps to a user cell; otherwise the item's Long type is narrowed, so
        // 0L selects the progress row.
        return if (position < 0) {
            1
        } else {
            getItems()[position].type.toInt()
        }
    }

    override fun onViewRecycled(holder: BaseBrowsingViewHolder?) {
        super.onViewRecycled(holder)

        when (holder) {
            is BrowsingViewHolder -> {
                // Clearing stops an unfinished image load from landing in a view that has been
                // reused for another user.
                holder.itemView.findViewById<SquareByWidthImageView>(R.id.image)?.let {
                    Glide.clear(it)
                }
            }
        }

    }

}

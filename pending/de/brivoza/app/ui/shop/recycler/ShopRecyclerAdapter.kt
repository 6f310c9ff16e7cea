/*
 * Adapts the base list adapter's items into shop rows, inflating one binding per row and leaving
 * all filling to ShopViewHolder.
 */
package de.brivoza.app.ui.shop.recycler

import android.view.LayoutInflater
import android.view.ViewGroup

import de.brivoza.app.databinding.HolderShopItemBinding
import de.brivoza.app.model.common.ShopItem
import de.brivoza.app.util.adapter.BindingListAdapter

class ShopRecyclerAdapter : BindingListAdapter<ShopItem, ShopViewHolder>() {
    override fun onBindViewHolder(holder: ShopViewHolder?, position: Int) {
        // Passing the list size lets the holder shade each row by its rank, and the base adapter's
        // listener becomes the row's click callback.
        holder?.bind(items[position], position, items.size, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ShopViewHolder {
        val binding = HolderShopItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ShopViewHolder(binding)
    }

    override fun getItemCount() = items.size
}

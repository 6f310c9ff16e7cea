/*
 * Styles one shop row as a grey step between white and black according to its rank, with text that
 * contrasts with it. It then binds the coins, bonus, euro price and a click handler.
 */
package de.brivoza.app.ui.shop.recycler

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import android.view.View

import de.brivoza.app.R
import de.brivoza.app.databinding.HolderShopItemBinding
import de.brivoza.app.model.common.ShopItem
import de.brivoza.app.mvvm.Converter
import de.brivoza.app.util.bindPlural
import de.brivoza.app.util.drawable.ShopItemDrawable

class ShopViewHolder(val binding: HolderShopItemBinding) : RecyclerView.ViewHolder(binding.root) {
    @Suppress("DEPRECATION")
    fun bind(item: ShopItem, pos: Int, count: Int, clickListener: ((Int, ShopItem) -> Unit)?) {
        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.colorToHSV(Color.BLACK, hsv)
        // Brightness falls linearly from 1 at the top row to 0 at the last: a count of 5 gives 1,
        // 0.75, 0.5, 0.25 and 0. A single row stays white, which also avoids dividing by zero.
        hsv[2] = if (count > 1) 1 - pos.toFloat() / (count - 1) else 1f
        val bgColor = Color.HSVToColor(hsv)
        // Only a value strictly above 0.5 gets black text, so the middle row in the example above,
        // at exactly 0.5, gets white text.
        val textColor = if (hsv[2] > 0.5) Color.BLACK else Color.WHITE
        binding.root.background = ShopItemDrawable(bgColor, textColor)
        binding.textColor = textColor
        binding.bonus = item.bonus
        binding.coins = item.coins.toString()
        binding.formattedCoins = bindPlural(R.plurals.shop_coins, item.coins)
        binding.price = Converter.formatDecimalWithLocalizedSeparator(item.price["EUR"]) + '\u20AC'
        // adapterPosition is read when the click happens, so the callback gets the row's current
        // position rather than the pos it was bound with.
        binding.clickListener = View.OnClickListener { clickListener?.invoke(adapterPosition, item) }
        binding.executePendingBindings()
    }
}

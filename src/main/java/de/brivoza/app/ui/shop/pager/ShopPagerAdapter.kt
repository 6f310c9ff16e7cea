/*
 * Supplies a ViewPager with one ShopQuoteView per string in the coins_quotes array. The page view
 * itself is the key object, which is why isViewFromObject compares by equality and destroyItem
 * casts the object back to a View.
 */
package de.brivoza.app.ui.shop.pager

import android.content.Context
import androidx.viewpager.widget.PagerAdapter
import android.view.View
import android.view.ViewGroup

import de.brivoza.app.R

class ShopPagerAdapter(val context: Context) : PagerAdapter() {
    private val quotes: Array<String> = context.resources.getStringArray(R.array.coins_quotes)

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = quotes.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ShopQuoteView(context, text = quotes[position])
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}

/*
 * Shows a list of image addresses as swipeable, zoomable pages, one page per string in pictures.
 * Each page's view is built on demand, filled by Glide in the background and given the shared
 * click listener. The view itself serves as the page key, which is why the view and key comparison
 * is simple equality.
 */
package de.brivoza.app.ui.gallery

import android.content.Context
import androidx.viewpager.widget.PagerAdapter
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import de.brivoza.app.util.view.image_view.TouchImageView

import java.util.ArrayList

class GalleryAdapter(val context: Context, val pictures: ArrayList<String>, val clickListener: View.OnClickListener): PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val img = TouchImageView(context)

        // SOURCE makes Glide keep the originally fetched image data in its disk cache, so a page
        // built again reuses it instead of loading it again.
        Glide.with(context).load(pictures[position]).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img)
        img.setOnClickListener(clickListener)
        container.addView(img)

        return img
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return pictures.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key passed in is the view returned by instantiateItem, so casting it to View is
        // enough to remove that page.
        container.removeViewInLayout(`object` as View)
    }
}

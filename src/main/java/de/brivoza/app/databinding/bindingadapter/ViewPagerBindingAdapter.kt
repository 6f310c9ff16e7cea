/*
 * Binds a ViewPager's adapter and page-change listener and links a PagerIndicator to a pager.
 */
package de.brivoza.app.databinding.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import de.brivoza.app.R
import de.brivoza.app.util.view.pager_indicator.PagerIndicator

@BindingAdapter("app:pagerAdapter")
fun ViewPager.setPagerAdapter(pagerAdapter: PagerAdapter) {
    this.adapter = pagerAdapter
}

@BindingAdapter("app:pageListener")
fun ViewPager.setPageListener(pageListener: ViewPager.OnPageChangeListener) {
    // The listener is tracked under R.id.pager_on_scroll, so on rebinding the previous one is
    // removed first and only one stays attached.
    val oldListener = ListenerUtil.trackListener(this, pageListener, R.id.pager_on_scroll)
    oldListener?.let {
        removeOnPageChangeListener(it)
    }
    addOnPageChangeListener(pageListener)
}

@BindingAdapter("app:indicatorViewPager")
fun PagerIndicator.setPagerIndicator(pager: ViewPager) {
    setViewPager(pager)
}

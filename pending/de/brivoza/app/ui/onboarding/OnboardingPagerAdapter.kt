/*
 * Feeds the onboarding pager: each position builds a new OnboardingPageView from the same index of
 * pics, titles and texts, and that view serves as its own key object.
 */
package de.brivoza.app.ui.onboarding

import android.content.Context
import androidx.viewpager.widget.PagerAdapter
import android.view.View
import android.view.ViewGroup

import de.brivoza.app.ui.onboarding.view.OnboardingPageView

class OnboardingPagerAdapter(
    val context: Context,
    val pics: IntArray,
    val titles: Array<String>,
    val texts: Array<String>
) : PagerAdapter() {
    override fun isViewFromObject(view: View, obj: Any) = view == obj

    /**
     * Fixed at three, so each array needs at least three entries or the lookup throws.
     */
    override fun getCount() = 3

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = OnboardingPageView(context)
        view.setData(pics[position], titles[position], texts[position])

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}

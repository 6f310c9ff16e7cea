/*
 * Holds onboarding state for the activity: setting isWoman picks the gendered pictures and string
 * arrays and rebuilds the pager adapter, while the scroll listener drives the observable label and
 * fade of the action button.
 */
package de.brivoza.app.ui.onboarding

import androidx.databinding.ObservableField
import androidx.viewpager.widget.ViewPager

import de.brivoza.app.R
import de.brivoza.app.model.onboarding.CircularRevealHelper
import de.brivoza.app.mvvm.BaseViewModel

class OnboardingViewModel(activity: OnboardingActivity) : BaseViewModel<OnboardingActivity>(activity) {
    lateinit var adapter: OnboardingPagerAdapter

    var isWoman = false
        set(woman) {
            field = woman
            val pics = intArrayOf(
                R.drawable.ic_chat_onboarding,
                if (woman) R.drawable.ic_sponsor else R.drawable.ic_sponsor_coins,
                if (woman) R.drawable.ic_discretion else R.drawable.ic_thankful
            )
            // If the context is gone, adapter stays unassigned, and reading the lateinit field
            // then throws.
            contextRef.get()?.let { context ->
                val r = context.resources
                val titles = r.getStringArray(if (woman) R.array.onboarding_woman_title else R.array.onboarding_man_title)
                val texts = r.getStringArray(if (woman) R.array.onboarding_woman_text else R.array.onboarding_man_text)

                adapter = OnboardingPagerAdapter(context, pics, titles, texts)
            }
        }

    val actionButtonRes = ObservableField<Int>(R.string.onboarding_skip)

    val actionButtonAlpha = ObservableField<Float>(1f)

    val pagerScrollListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val absPos: Float = position + positionOffset
            // Past the middle of the second-to-third swipe the label switches to start, e.g.
            // position 1 with offset 0.6 gives 1.6.
            val res = if (absPos > 1.5) R.string.onboarding_start else R.string.onboarding_skip
            if (actionButtonRes.get() != res) {
                actionButtonRes.set(res)
            }

            // Fade the button out and back in while scrolling between the second and third page
            val alpha =
                if (absPos > 1 && absPos < 2) Math.abs(positionOffset - 0.5f) * 2
                else 1f

            if (actionButtonAlpha.get() != alpha) {
                actionButtonAlpha.set(alpha)
            }
        }
    }

    var reveal: ObservableField<CircularRevealHelper?> = ObservableField(null)

    fun launchLogin() {
        // Passes the current choice so the login screen gets the selected gender.
        onUI { navigateToLogin(isWoman) }
    }
}

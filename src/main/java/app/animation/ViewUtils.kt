/*
 * Static view helpers, marked @JvmStatic so they can be called as plain static methods. Besides
 * padding and margin setters, they run a circular reveal described by a CircularRevealHelper. The
 * helper notifies its callback when the reveal ends, or right away when there is nothing to
 * animate.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import de.brivoza.app.model.onboarding.CircularRevealHelper

object ViewUtils {

    @JvmStatic
    fun setTouchListener(v: View, listener: View.OnTouchListener?) {
        v.setOnTouchListener(listener)
    }

    @JvmStatic
    fun applyCircularReveal(view: View, helper: CircularRevealHelper?) {

        // A null helper or one with animate false skips the animation entirely and goes to the
        // immediate callback in the else branch.
        if (helper?.animate == true) {

            view.setBackgroundColor(helper.color)

            // The reveal is centred at helper.x, helper.y and runs from radius helper.from to
            // helper.to over 350 ms.
            val animator = ViewAnimationUtils.createCircularReveal(view, helper.x, helper.y, helper.from, helper.to)
            animator.duration = 350

            val endListener = object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    helper.callbackWeak.get()?.onViewRevealed(helper)
                    // A reveal that shrinks to radius 0 hides the view once it finishes, so a
                    // fully collapsed view takes no layout space.
                    if (helper?.to == 0f) view.visibility = View.GONE
                }
            }

            animator.addListener(endListener)
            // An expansion from radius 0 makes the view visible before start, otherwise the
            // growing circle would not be drawn.
            if (helper?.from == 0f) view.visibility = View.VISIBLE
            animator.start()
        } else {
            // The callback is told at once, and only when get() yields one.
            helper?.callbackWeak?.get()?.onViewRevealed(helper!!)
        }
    }

    @JvmStatic
    fun setPaddingTop(view: View, paddingTop: Float) {
        view.setPadding(view.paddingLeft, Math.round(paddingTop), view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun setTopMargin(view: View, topMargin: Float) {

        // Throws ClassCastException if the parent's layout params carry no margins; the float is
        // rounded, so 12.5 becomes 13.
        val p = view.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(p.leftMargin, Math.round(topMargin), p.rightMargin, p.bottomMargin)
        // Assigning the params back makes the view apply the new margin.
        view.layoutParams = p
    }

    @JvmStatic
    fun setBottomMargin(view: View, bottomMargin: Float) {
        val p = view.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, Math.round(bottomMargin))
        view.layoutParams = p
    }
}

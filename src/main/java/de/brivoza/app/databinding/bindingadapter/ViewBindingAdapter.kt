/*
 * Binding adapters that map attributes onto plain views: margins, heights, weight, rotation,
 * touch, drawables, toolbar title and text appearance, check and refresh listeners, and a circular
 * reveal driven by CircularRevealHelper. The layout adapters change the current layoutParams and
 * assign them back, which makes the view lay out again. A cast fails when the parent's params are
 * of another type.
 */
package de.brivoza.app.databinding.bindingadapter

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.databinding.BindingAdapter
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import de.brivoza.app.model.onboarding.CircularRevealHelper
import de.brivoza.app.util.extension.displayMetrics
import de.brivoza.app.util.view.ImageGridView

import kotlin.math.roundToInt

@BindingAdapter("android:onTouch")
fun View.onTouch(listener: View.OnTouchListener) {
    setOnTouchListener(listener)
}

@BindingAdapter("android:layout_marginTop")
fun View.setMarginTop(marginTop: Float) {
    // Throws ClassCastException when the parent's layout params carry no margins; Math.round turns
    // 12.6f into 13 pixels.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(layoutParams.leftMargin, Math.round(marginTop), layoutParams.rightMargin,
            layoutParams.bottomMargin)
    this.layoutParams = layoutParams
}

@BindingAdapter("android:layout_marginBottom")
fun View.setMarginBottom(marginBottom: Int) {
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.bottomMargin = marginBottom
    layoutParams = lp
}

/**
 * Float overload of the same attribute, used when the layout passes a dimension; 7.5f rounds to 8.
 */
@BindingAdapter("android:layout_marginBottom")
fun View.setMarginBottom(marginBottom: Float) {
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    lp.bottomMargin = marginBottom.roundToInt()
    layoutParams = lp
}

@BindingAdapter("app:layout_height")
fun View.setViewHeight(height: Int) {
    val layoutParams = layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
}

@BindingAdapter("app:avatar_height")
fun View.setProfileViewHeight(height: Float) {
    val layoutParams = layoutParams
    // The height is computed from the screen: with heightPixels 1921, integer division gives 960,
    // and 960 times 0.85 gives 816 pixels.
    layoutParams.height = (displayMetrics.heightPixels / 2 * 0.85).toInt()
    this.layoutParams = layoutParams
}

@BindingAdapter("android:rotation")
fun View.rotateView(rotation: Float) {
    setRotation(rotation)
}

@BindingAdapter("app:weight")
fun View.setLayoutWeight(weight: Float) {
    // Only valid inside a LinearLayout, because other parents' params make this cast throw.
    val lp = layoutParams as LinearLayout.LayoutParams
    lp.weight = weight
    layoutParams = lp
}

@BindingAdapter("app:circularReveal")
fun View.setCircularReveal(helper: CircularRevealHelper?) {
    // Without a helper, or with animate false, the callback is told at once that the view is
    // revealed.
    if (helper != null && helper.animate) {
        // Circular reveal needs Lollipop, so older devices get the end state reported without
        // animation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            val callback = helper.callbackWeak.get()
            callback?.onViewRevealed(helper)
        } else {
            setBackgroundColor(helper.color)
            // Animates the clip radius from helper.from to helper.to around the point helper.x,
            // helper.y.
            val anim = ViewAnimationUtils.createCircularReveal(this, helper.x, helper.y, helper.from, helper.to)
            anim.duration = 350L
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // If callbackWeak has lost its target, no one is notified.
                    val callback = helper.callbackWeak.get()
                    callback?.onViewRevealed(helper)
                    // A reveal that shrinks to radius 0 leaves nothing visible, so the view is
                    // removed from layout.
                    if (helper.to == 0f) {
                        visibility = View.GONE
                    }
                }
            })
            // Growing from radius 0 needs the view visible before the animation starts, or the
            // reveal would not be seen.
            if (helper.from == 0f) {
                visibility = View.VISIBLE
            }
            anim.start()
        }
    } else {
        helper?.callbackWeak?.let {
            val callback = it.get()
            callback?.onViewRevealed(helper)
        }
    }
}

@BindingAdapter("app:imageClick")
fun ImageGridView.imageClickListener(callback: ImageGridView.ImageClickListener) {
    setImageClickListener(callback)
}

@BindingAdapter("app:checked")
fun AppCompatCheckBox.setChecked(isSelected: Boolean) {
    isChecked = isSelected
}

@BindingAdapter("android:drawableLeft")
fun TextView.setDrawableLeft(@DrawableRes res: Int) {
    // The zeros clear any top, right and bottom compound drawables.
    setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
}

@BindingAdapter("android:drawablePadding")
fun TextView.setDrawablePadding(res: Float) {
    // toInt truncates, so 4.9f becomes 4 pixels.
    compoundDrawablePadding = res.toInt()
}

@BindingAdapter("app:title")
fun Toolbar.setTitle(title: String) {
    this.title = title
}

@BindingAdapter("app:checkListener")
fun SwitchCompat.setCheckListener(listener: CompoundButton.OnCheckedChangeListener) {
    setOnCheckedChangeListener(listener)
}

@BindingAdapter("android:refreshListener")
fun SwipeRefreshLayout.setRefreshListener(refreshListener: SwipeRefreshLayout.OnRefreshListener) {
    setOnRefreshListener(refreshListener)
}

@BindingAdapter("app:titleTextAppearance")
fun Toolbar.setTitleTextAppearance(@StyleRes res: Int) {
    setTitleTextAppearance(context, res);
}

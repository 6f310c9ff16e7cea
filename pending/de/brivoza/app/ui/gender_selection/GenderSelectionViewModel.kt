/*
 * Drives the gender selection screen. An optional entrance animation raises the woman holder
 * weight from 0 to 1 over 700 ms. A touch listener keeps a copy of the latest touch. The first
 * selection stores the choice, then publishes a circular reveal centred on that touch, sized to
 * cover the whole screen. When the reveal ends, onViewRevealed opens onboarding and closes this
 * activity, and unbind stops any running animation.
 */
package de.brivoza.app.ui.gender_selection

import android.animation.ValueAnimator
import android.app.Activity
import android.content.res.Resources
import androidx.databinding.ObservableField
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View

import de.brivoza.app.model.onboarding.CircularRevealHelper
import de.brivoza.app.mvvm.BaseViewModel
import de.brivoza.app.prefs.user.UserPrefs
import de.brivoza.app.ui.onboarding.OnboardingActivity
import de.brivoza.app.util.CircularRevealCallback
import de.brivoza.app.util.animator.StoppableValueAnimator

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.pow
import kotlin.math.sqrt

class GenderSelectionViewModel(activity: Activity) : BaseViewModel<Activity>(activity), CircularRevealCallback {

    /**
     * Bound layout weight for the woman holder: 0 at the start of the entrance animation, 1 when
     * it finishes or is skipped.
     */
    val womanHolderWeight = ObservableField<Float>()
    val circularReveal = ObservableField<CircularRevealHelper>()

    /**
     * Kept so onViewRevealed can forward the same choice to onboarding.
     */
    private var isWoman = true

    private var inAnimation : StoppableValueAnimator? = null

    /**
     * A private copy of the latest touch, taken with obtain because the event given to onTouch may
     * be reused; it becomes the reveal origin.
     */
    private var lastMotionEvent : MotionEvent? = null

    /**
     * Once set, later calls to onGenderSelected do nothing, so only one reveal and one navigation
     * happen.
     */
    private var isSelectionMade = AtomicBoolean(false)

    fun animateIfNeeded(shouldAnimate: Boolean){
        if(shouldAnimate) {
            womanHolderWeight.set(0f)
            startAnimation()
        }
        else {
            womanHolderWeight.set(1f)
        }
    }

    val onViewTouch = object : View.OnTouchListener {
        override fun onTouch(view: View?, e: MotionEvent?): Boolean {
            // The previous copy is recycled before being replaced, so at most one copy is held.
            lastMotionEvent?.recycle()
            lastMotionEvent = e?.let { MotionEvent.obtain(it) }
            // Returning false leaves the touch unconsumed, so the view's normal click handling
            // still runs.
            return false
        }
    }

    override fun unbind() {
        super.unbind()
        stopAnimation()
    }

    private fun startAnimation() {
        // Stopping any earlier animator first keeps two animators from writing the weight at the
        // same time.
        stopAnimation()

        inAnimation = StoppableValueAnimator(ValueAnimator.ofFloat(0f, 1f).setDuration(700))
        inAnimation?.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator?) {
                // animatedValue runs from 0f to 1f, so the weight grows linearly over the 700 ms.
                val t = animation?.animatedValue as Float
                womanHolderWeight.set(t)
            }

        })
        inAnimation?.start()
    }

    private fun  stopAnimation() {
        if(inAnimation != null) {
            inAnimation?.stop()
            inAnimation = null
        }
    }

    fun onGenderSelected(isWoman: Boolean) {

        if(!isSelectionMade.get()) {
            isSelectionMade.set(true)
            this.isWoman = isWoman
            UserPrefs.setProvider(isWoman)

            val system = Resources.getSystem()
            val dm: DisplayMetrics = system.getDisplayMetrics()

            // Just use the center if there was no touch event prior to this call
            val x = lastMotionEvent?.rawX?.toInt() ?: (dm.widthPixels/2)
            val y = lastMotionEvent?.rawY?.toInt() ?: (dm.heightPixels/2)
            val color = if (isWoman) Color.WHITE else Color.BLACK

            // Calculate end radius so the screen fills up completely. Bear in mind that the user might have touched
            // at a corner of the screen or anywhere else
            val xRadius = if(x < (dm.widthPixels/2)) dm.widthPixels else 0
            val yRadius = if(y < (dm.heightPixels/2)) dm.heightPixels else 0
            // Example on a 1080x1920 screen touched at (200, 300): x is below 540, so xRadius is
            // 1080; y is below 960, so yRadius is 1920. The radius is sqrt(880² + 1620²) ≈ 1843.6,
            // the distance to the far bottom-right corner.
            val radius = sqrt((x - xRadius).toDouble().pow(2.0) + (y - yRadius).toDouble().pow(2.0))

            // The reveal grows from radius 0 to the computed radius. This view model is passed as
            // the callback through a weak reference.
            circularReveal.set(CircularRevealHelper(true, color, x, y, 0f, radius.toFloat(), WeakReference(this)))

        }

    }

    // Called when the circular animation ended.
    override fun onViewRevealed(helper: CircularRevealHelper) {
        val activity = contextRef.get() as Activity
        // Reinitiate the object, sans the reference to the callback to avoid calling this function twice
        activity.startActivity(OnboardingActivity.getIntent(activity, CircularRevealHelper(helper.animate, helper.color, helper.x, helper.y, helper.to, helper.from, WeakReference(null)), isWoman))
        // Passing 0 for both animations turns off the window transition, so the reveal is the only
        // visible change.
        activity.overridePendingTransition(0, 0);
        activity.finish()
    }


}

/*
 * Expands and collapses a time-left panel by animating three views together: the panel height
 * between 0 and the card height, the container's top margin between its base value and base plus
 * card height, and the arrow's rotation between 0 and −180 degrees. The constructor posts init on
 * the main container, and animate calls made before that post runs return without doing anything.
 * Each animation stops the previous one and starts from the views' current values, so a reversal
 * mid-way continues smoothly. Views are held through weak references, and each access is skipped
 * once a view is gone.
 */
package de.brivoza.app.util.animator

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import de.brivoza.app.R
import de.brivoza.app.util.bindDimen
import de.brivoza.app.util.extension.getFrameLayoutTopMargin
import de.brivoza.app.util.extension.setFrameLayoutTopMargin
import de.brivoza.app.util.extension.setHeight
import java.lang.ref.WeakReference

class SessionTimeLeftAnimator(
    mainContainer: View,
    timeLeftPanel: View,
    timeLeftPanelExpandArrow: View,
    private var expanded: Boolean
) {

    private var animator: StoppableValueAnimator? = null
    var containerRef: WeakReference<View> = WeakReference(mainContainer)
    var panelRef: WeakReference<View> = WeakReference(timeLeftPanel)
    var arrowRef: WeakReference<View> = WeakReference(timeLeftPanelExpandArrow)

    /**
     * Becomes true only inside the posted block, which gates every call to animate.
     */
    var initialized = false

    init {
        mainContainer.post {
            initialized = true
            init()
        }
    }

    /**
     * Snaps all three views to the current expanded state without animating.
     */
    fun init() {
        if (expanded) {
            containerRef.get()?.also { it.setFrameLayoutTopMargin(EXPANDED_CONTAINER_MARGIN) }
            panelRef.get()?.also { it.setHeight(EXPANDED_TIME_LEFT_HEIGHT) }
            arrowRef.get()?.also { it.rotation = EXPANDED_CONTAINER_ANGLE }
        } else {
            containerRef.get()?.also { it.setFrameLayoutTopMargin(CONTAINER_MARGIN_TOP) }
            panelRef.get()?.also { it.setHeight(0) }
            arrowRef.get()?.also { it.rotation = 0f }
        }
    }

    fun expand() = animate(true)

    fun collapse() = animate(false)

    fun animate(expand: Boolean) {
        if (!initialized) return
        // The state is recorded before the view lookups, so if a view is already gone the flag
        // still flips but nothing animates.
        expanded = expand
        val panel = panelRef.get() ?: return
        val heightFrom = panel.height
        val heightTo = if (expand) EXPANDED_TIME_LEFT_HEIGHT else 0
        val arrow = arrowRef.get() ?: return
        val angleFrom = arrow.rotation
        val angleTo = if (expand) EXPANDED_CONTAINER_ANGLE else 0f
        val mainContainer = containerRef.get() ?: return
        val marginFrom = mainContainer.getFrameLayoutTopMargin()
        val marginTo = if (expand) EXPANDED_CONTAINER_MARGIN else CONTAINER_MARGIN_TOP

        // The start values above are captured before this stop, taken from wherever the previous
        // animation left the views.
        animator?.stop()
        val animator = StoppableValueAnimator(ValueAnimator.ofFloat(0f, 1f))
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            // For example, with a base margin of 56 and a card height of 100, expanding at value
            // 0.5 moves the margin from 56 toward 156 and gives 106.
            val newMargin = marginTo * value + marginFrom * (1f - value)
            val newHeight = heightTo * value + heightFrom * (1f - value)
            val newAngle = angleTo * value + angleFrom * (1f - value)
            containerRef.get()?.setFrameLayoutTopMargin(newMargin.toInt())
            panelRef.get()?.setHeight(newHeight.toInt())
            arrowRef.get()?.rotation = newAngle
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {
                this@SessionTimeLeftAnimator.animator = null
            }

            override fun onAnimationCancel(animation: Animator?) {
                this@SessionTimeLeftAnimator.animator = null
            }

            override fun onAnimationStart(animation: Animator?) {}

        })
        animator.start()
        this.animator = animator
    }

    companion object {
        /**
         * Resolved once through bindDimen when the companion object is first initialised.
         */
        val EXPANDED_TIME_LEFT_HEIGHT = bindDimen(R.dimen.card_height).toInt()
        val CONTAINER_MARGIN_TOP = bindDimen(R.dimen.toolbar_and_balance_height).toInt()
        /**
         * The expanded container sits below the full-height panel, so its margin is the base
         * margin plus the card height.
         */
        val EXPANDED_CONTAINER_MARGIN = EXPANDED_TIME_LEFT_HEIGHT + CONTAINER_MARGIN_TOP
        var EXPANDED_CONTAINER_ANGLE = -180f
            private set
    }
}

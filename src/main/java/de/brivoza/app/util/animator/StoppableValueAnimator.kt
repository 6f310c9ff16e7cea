package de.brivoza.app.util.animator

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator

/**
 * A value animator that can be stopped for good: after stop() none of its listeners runs again.
 */
class StoppableValueAnimator(private val animator: ValueAnimator) {

    var duration: Long
        get() = animator.duration
        set(value) {
            animator.duration = value
        }

    val isRunning: Boolean
        get() = animator.isRunning

    var interpolator: TimeInterpolator?
        get() = animator.interpolator
        set(value) {
            animator.interpolator = value
        }

    fun addUpdateListener(listener: ValueAnimator.AnimatorUpdateListener) {
        animator.addUpdateListener(listener)
    }

    fun addListener(listener: Animator.AnimatorListener) {
        animator.addListener(listener)
    }

    fun start() {
        animator.start()
    }

    /**
     * Listeners still hear the cancel and the end; then every listener is removed, so the values
     * it wrote stay where they are.
     */
    fun stop() {
        animator.cancel()
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
    }
}

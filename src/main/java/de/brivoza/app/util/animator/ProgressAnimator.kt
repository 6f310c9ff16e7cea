package de.brivoza.app.util.animator

import android.view.View
import androidx.annotation.IntRange

import java.lang.ref.WeakReference

/**
 * Cross-fades a main container and a progress container: showing progress fades the progress in
 * and the main container out, hiding does the reverse. Views are held weakly; a view that is gone
 * is skipped.
 */
open class ProgressAnimator(@IntRange(from = 0) val duration: Int) {

    private var mainRef = WeakReference<View?>(null)
    private var progressRef = WeakReference<View?>(null)

    /**
     * With hideProgress the progress view starts hidden and the main container shown, without
     * animation.
     */
    constructor(mainContainer: View, progressContainer: View, @IntRange(from = 0) duration: Int, hideProgress: Boolean) : this(duration) {
        setAnimatedViews(mainContainer, progressContainer)
        if (hideProgress) hide(false)
    }

    open fun setAnimatedViews(mainContainer: View?, progressContainer: View?) {
        mainRef = WeakReference(mainContainer)
        progressRef = WeakReference(progressContainer)
    }

    open fun showProgress(animate: Boolean) {
        fade(progressRef.get(), true, animate)
        fade(mainRef.get(), false, animate)
    }

    open fun hideProgress(animate: Boolean) {
        fade(progressRef.get(), false, animate)
        fade(mainRef.get(), true, animate)
    }

    fun show(animated: Boolean) = showProgress(animated)

    fun hide(animated: Boolean) = hideProgress(animated)

    /**
     * A running fade of the view is cancelled first, so the last call wins. A faded-out main
     * container stays INVISIBLE and keeps its size; a faded-out progress view becomes GONE.
     */
    private fun fade(view: View?, visible: Boolean, animate: Boolean) {
        if (view == null) return
        view.animate().cancel()
        val hiddenVisibility = if (view === mainRef.get()) View.INVISIBLE else View.GONE
        if (!animate || duration == 0) {
            view.alpha = if (visible) 1f else 0f
            view.visibility = if (visible) View.VISIBLE else hiddenVisibility
            return
        }
        if (visible) {
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(duration.toLong()).start()
        } else {
            view.animate().alpha(0f).setDuration(duration.toLong())
                .withEndAction { view.visibility = hiddenVisibility }
                .start()
        }
    }
}

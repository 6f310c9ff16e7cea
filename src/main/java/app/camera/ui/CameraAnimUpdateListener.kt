/*
 * Forwards each frame of a ValueAnimator to one of three targets chosen by kind: it scales and
 * redraws a fragment's focus rectangle, sets an Int bottom margin on a view model, or updates and
 * redraws a circle rectangle view.
 */
package app.camera.ui

import android.animation.ValueAnimator
import de.brivoza.app.R
import de.brivoza.app.util.view.camera.CircleRectView
import de.brivoza.app.util.view.camera.FocusRectView
import gallery.selection.MediaPriceViewModel

class CameraAnimUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The kind must match both the target's class and the animator's value type, otherwise the
        // cast throws ClassCastException on the first frame.
        when (kind) {
            0 -> (target as TakePictureFragment).apply {
                val animVal = animator.animatedValue as Float
                requireView().findViewById<FocusRectView>(R.id.focusView).scaleX = animVal
                requireView().findViewById<FocusRectView>(R.id.focusView).scaleY = animVal
                requireView().findViewById<FocusRectView>(R.id.focusView).invalidate()
            }
            1 -> (target as MediaPriceViewModel).bottomMargin.set(animator.animatedValue as Int)
            else -> (target as CircleRectView).apply { updateRect(animator.animatedValue as Float); invalidate() }
        }
    }
}

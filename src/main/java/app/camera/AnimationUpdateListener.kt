/*
 * Relays each ValueAnimator frame to one of three targets, chosen by an integer type. Those
 * targets are a camera focus rectangle's scale, an Int given to the gallery activity's
 * callbackRegistry, or a CircleRectView's corner radius.
 */
package app.camera

import android.animation.ValueAnimator
import de.brivoza.app.R
import de.brivoza.app.ui.gallery.GalleryActivity
import de.brivoza.app.util.view.camera.CircleRectView
import de.brivoza.app.util.view.camera.FocusRectView

// Shared animator listener; type selects which target the animated value drives
class AnimationUpdateListener(val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            // Type 0 expects a CameraFragment target and a Float animator; the same value drives
            // both axes, so 1.2 draws the focus box at 120% width and height.
            0 -> {
                val fragment = target as CameraFragment
                (fragment.findCachedView(R.id.focusView) as FocusRectView).apply {
                    val v = animation.animatedValue as Float
                    scaleX = v
                    scaleY = v
                    invalidate()
                }
            }
            // Type 1 needs an Int-valued animator, since a Float value here throws
            // ClassCastException.
            1 -> {
                val galleryActivity = target as GalleryActivity
                galleryActivity.callbackRegistry.set(animation.animatedValue as Int)
            }
            else -> {
                val circleRectView = target as CircleRectView
                circleRectView.cornerRadius = animation.animatedValue as Float
                circleRectView.invalidate()
            }
        }
    }
}

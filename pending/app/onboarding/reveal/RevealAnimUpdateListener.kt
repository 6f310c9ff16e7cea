package app.onboarding.reveal

import android.animation.ValueAnimator
import gallery.selection.MediaPriceViewModel

class RevealAnimUpdateListener(private val target: androidx.databinding.BaseObservable, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // kind 0 expects a RevealController and Float values; any other kind expects a
            // MediaPriceViewModel and Int values.
            0 -> (target as RevealController).revealProgress.set(animator.animatedValue as Float)
            else -> (target as MediaPriceViewModel).animatedNumber.set(animator.animatedValue as Int)
        }
    }
}

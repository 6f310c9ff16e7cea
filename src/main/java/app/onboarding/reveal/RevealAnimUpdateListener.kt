package app.onboarding.reveal

import android.animation.ValueAnimator

class RevealAnimUpdateListener(private val target: androidx.databinding.BaseObservable, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            // kind 0 expects a RevealController and Float values; no other kind is used.
            0 -> (target as RevealController).revealProgress.set(animator.animatedValue as Float)
        }
    }
}

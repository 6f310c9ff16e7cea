package animation;

import android.animation.Animator;

/**
 * An animator listener whose callbacks do nothing unless overridden, so an implementer writes only
 * the ones it needs, usually onAnimationEnd.
 */
public interface AnimatorEndListener extends Animator.AnimatorListener {

    @Override
    default void onAnimationStart(Animator animation) {
    }

    @Override
    default void onAnimationEnd(Animator animation) {
    }

    @Override
    default void onAnimationCancel(Animator animation) {
    }

    @Override
    default void onAnimationRepeat(Animator animation) {
    }
}

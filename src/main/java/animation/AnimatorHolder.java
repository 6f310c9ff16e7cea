package animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds a value animator and the listeners added through it. The animator carries a single
 * dispatchListener while any listener is held; it forwards each event to them.
 */
public final class AnimatorHolder {
    public final ValueAnimator animator;
    public final Set<Animator.AnimatorListener> listeners = new LinkedHashSet<>();
    public boolean released;

    /**
     * Iterates over a copy, so a listener may remove itself while it is called.
     */
    public final Animator.AnimatorListener dispatchListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationStart(animation);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationEnd(animation);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationCancel(animation);
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            for (Animator.AnimatorListener listener : new ArrayList<>(listeners)) {
                listener.onAnimationRepeat(animation);
            }
        }
    };

    public AnimatorHolder(ValueAnimator animator) {
        this.animator = animator;
    }

    public void addUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }

    public void removeUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.removeUpdateListener(listener);
    }

    /**
     * The first listener attaches dispatchListener to the animator.
     */
    public void addListener(Animator.AnimatorListener listener) {
        if (listeners.isEmpty()) {
            animator.addListener(dispatchListener);
        }
        listeners.add(listener);
    }

    /**
     * Held listeners are told of the cancel, then of the end.
     */
    public void cancel() {
        animator.cancel();
    }

    /**
     * Drops every listener first, so the cancel that follows reports to nobody; released then
     * stays true.
     */
    public void release() {
        released = true;
        listeners.clear();
        animator.removeAllListeners();
        animator.removeAllUpdateListeners();
        animator.cancel();
    }
}

/*
 * Cross-fades alpha between views in a bottom bar: on select, the newly chosen view fades up to
 * full opacity while the previously chosen one fades down to the unselected alpha. Both views are
 * held by weak reference; a missing view reads as alpha 0 and is skipped on each frame. Each fade
 * lasts the configured duration scaled by how much of the full range it still has to travel. Once
 * the fade-in ends or is cancelled, the chosen view becomes the previous one for the next select.
 */
package de.brivoza.app.util.view.bottom_bar;

import android.animation.Animator;
import android.animation.ValueAnimator;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import android.view.View;

import de.brivoza.app.util.animator.StoppableValueAnimator;

import java.lang.ref.WeakReference;

public class BottomBarAlphaAnimator {

    @NonNull
    StoppableValueAnimator prevViewAnimator = new StoppableValueAnimator(ValueAnimator.ofFloat(0, 1));
    @NonNull
    StoppableValueAnimator currViewAnimator = new StoppableValueAnimator(ValueAnimator.ofFloat(0, 1));

    @NonNull
    WeakReference<View> prevView = new WeakReference<>(null);
    @NonNull
    WeakReference<View> currView = new WeakReference<>(null);

    float unselectedAlpha;
    /**
     * Milliseconds for a full fade between unselectedAlpha and 1.
     */
    int duration;

    public BottomBarAlphaAnimator(@FloatRange(from = 0, to = 1) float unselectedAlpha, @IntRange(from = 0) int duration) {
        this.unselectedAlpha = unselectedAlpha;
        this.duration = duration;
    }

    void select(View v) {
        // Set before the alpha reads below, so getCurrViewAlpha reads the newly chosen view rather
        // than the last one.
        currView = new WeakReference<>(v);

        // Start alphas are captured once and closed over by the listeners, so each frame
        // interpolates from where the view stood when select was called.
        final float currViewStartAlpha = getCurrViewAlpha();
        final float prevViewStartAlpha = getPrevViewAlpha();

        final float prevViewEndAlpha = unselectedAlpha;
        final float d = 1f - unselectedAlpha;

        prevViewAnimator = new StoppableValueAnimator(ValueAnimator.ofFloat(0, 1));
        prevViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float t = (float) valueAnimator.getAnimatedValue();
                float a = prevViewStartAlpha * (1f - t) + prevViewEndAlpha * t;

                View v = prevView.get();
                if (v != null) {
                    v.setAlpha(a);
                }
            }
        });
        // Scales duration by remaining travel: with unselectedAlpha 0.4 and duration 300, d is 0.6
        // and a previous view at alpha 1 gets (1 - 0.4) / 0.6 * 300 = 300 ms; Math.max turns a
        // negative result, from a start already below the target, into 0.
        int prevDuration = (int) ((prevViewStartAlpha - prevViewEndAlpha) / d * duration);
        prevViewAnimator.setDuration(Math.max(0, prevDuration));

        currViewAnimator = new StoppableValueAnimator(ValueAnimator.ofFloat(0, 1));
        currViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float t = (float) valueAnimator.getAnimatedValue();
                float a = currViewStartAlpha * (1f - t) + 1f * t;

                View v = currView.get();
                if (v != null) {
                    v.setAlpha(a);
                }
            }
        });
        currViewAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Hands the selected view over to prevView so the next select fades it out; the
                // cancel path below does the same.
                prevView = new WeakReference<View>(currView.get());
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                prevView = new WeakReference<View>(currView.get());
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // With the same settings, a view already at alpha 0.7 gets (1 - 0.7) / 0.6 * 300 = 150 ms.
        int currDuration = (int) ((1f - currViewStartAlpha) / d * duration);
        currViewAnimator.setDuration(Math.max(0, currDuration));

        prevViewAnimator.start();
        currViewAnimator.start();
    }

    private float getCurrViewAlpha() {
        View v = currView.get();
        return v == null ? 0 : v.getAlpha();
    }

    private float getPrevViewAlpha() {
        View v = prevView.get();
        return v == null ? 0 : v.getAlpha();
    }

}

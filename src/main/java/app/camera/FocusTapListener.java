/*
 * Handles a focus callback at a point on the preview. It cancels any running focus animation
 * through the fragment, shows the focus rectangle at the point, and starts a 2-second animation
 * from 1 to 4. That animation is stored in the fragment's focusAnimator and carries the fragment's
 * update and end listeners, so the end listener later hides the rectangle and clears the field.
 * Cancelling first matters: otherwise the old holder would be overwritten with its listeners still
 * attached.
 */
package app.camera;

import android.animation.ValueAnimator;
import android.view.View;

import de.brivoza.app.R;
import de.brivoza.app.util.view.camera.FocusRectView;

import animation.AnimatorHolder;
import app.callbacks.OnFocusListener;

public final class FocusTapListener implements OnFocusListener {
    public final CameraFragment fragment;

    @Override
    public void onFocus(float xRound, float yRound) {
        fragment.cancelFocusAnimation();
        FocusRectView focusView = (FocusRectView) fragment.findCachedView(R.id.focusView);
        focusView.setVisibility(View.VISIBLE);
        ((FocusRectView) fragment.findCachedView(R.id.focusView)).focusAt(xRound, yRound);
        AnimatorHolder holder = new AnimatorHolder(ValueAnimator.ofFloat(1.0f, 4.0f));
        fragment.focusAnimator = holder;
        holder.addUpdateListener(fragment.focusUpdateListener);
        holder.addListener(fragment.focusAnimatorListener);
        holder.animator.setDuration(2000L);
        holder.animator.start();
    }

    public FocusTapListener(CameraFragment cameraFragment) {
        this.fragment = cameraFragment;
    }
}

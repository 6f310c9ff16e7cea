/*
 * Restarts the host fragment's focus indicator at a touch point. Any running focus animation is
 * cancelled, the focus rectangle is shown and moved to the point, and a new two-second animation
 * from 1 to 4 is stored on the fragment and started. The update and end events go to listeners the
 * fragment owns, so the fragment decides what each frame does.
 */
package app.camera.ui;

import android.animation.ValueAnimator;
import android.view.View;

import animation.AnimatorHolder;
import app.callbacks.OnFocusListener;
import de.brivoza.app.R;
import de.brivoza.app.util.view.camera.FocusRectView;

public final class FocusListener implements OnFocusListener {
    public final TakePictureFragment host;

    public FocusListener(TakePictureFragment takePictureFragment) {
        this.host = takePictureFragment;
    }

    @Override // app.callbacks.OnFocusListener
    public void onFocus(float x, float y) {
        TakePictureFragment takePictureFragment = this.host;
        takePictureFragment.cancelFocusAnimation();
        // requireView throws IllegalStateException when the fragment has no view, so focus events
        // must only arrive while the view exists.
        takePictureFragment.requireView().findViewById(R.id.focusView).setVisibility(View.VISIBLE);
        ((FocusRectView) takePictureFragment.requireView().findViewById(R.id.focusView)).focusAt(x, y);
        AnimatorHolder animatorHolder = new AnimatorHolder(ValueAnimator.ofFloat(1.0f, 4.0f));
        // Keeping the holder on the fragment is what lets later code reach this animation.
        takePictureFragment.focusAnimator = animatorHolder;
        animatorHolder.addUpdateListener(takePictureFragment.focusUpdateListener);
        animatorHolder.addListener(takePictureFragment.focusAnimatorListener);
        animatorHolder.animator.setDuration(2000L);
        animatorHolder.animator.start();
    }
}

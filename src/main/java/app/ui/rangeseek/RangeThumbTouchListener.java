/*
 * Routes touches on a two-thumb range bar. On touch down it picks whichever of the two seek bars
 * has its thumb closest to the touch. It then sends that and every later event to the chosen bar
 * and asks the layout to sync the thumbs after each one.
 */
package app.ui.rangeseek;

import android.annotation.TargetApi;
import android.view.MotionEvent;
import android.view.View;

import de.brivoza.app.util.view.range_seek_bar.RangeSeekBarLayout;

public class RangeThumbTouchListener implements View.OnTouchListener {

    public final RangeSeekBarLayout layout;

    public RangeThumbTouchListener(RangeSeekBarLayout layout) {
        this.layout = layout;
    }

    @TargetApi(16)
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // on touch down, the bar whose thumb is closest to the touch takes the gesture
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Thumb centers and the touch x are compared in the same coordinate space.
            int backLeft = layout.backBar.getThumb().getBounds().centerX();
            int frontLeft = layout.frontBar.getThumb().getBounds().centerX();
            int xPosition = (int)e.getX();
            int backOffset = Math.abs(xPosition - backLeft);
            int frontOffset = Math.abs(xPosition - frontLeft);
            // Example: back thumb at 100, front at 300, touch at 180 gives offsets of 80 and 120,
            // so the back bar is chosen. Equal offsets pick the front bar.
            if (backOffset < frontOffset)
                layout.touchedBar = layout.backBar;
            else
                layout.touchedBar = layout.frontBar;
        }
        // Move and up events go to the bar chosen on the last down, even if the finger crosses the
        // other thumb.
        layout.touchedBar.onTouchEvent(e);
        layout.syncThumbRange();
        // Returning true consumes the down event, so Android keeps delivering the rest of the
        // gesture to this listener.
        return true;
    }

}

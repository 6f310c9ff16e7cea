package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that passes its stored item position
 * together with the touched view and the event to a callback.
 */
public final class PositionTouchListener implements View.OnTouchListener {

    public final TouchCallback pressed;
    public final int position;

    public PositionTouchListener(final TouchCallback pressed, final int position) {
        this.pressed = pressed;
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning true from the callback consumes the event, so the view's own touch handling
        // does not run for it.
        return pressed.onItemTouch(position, view, event);
    }

    public interface TouchCallback {

        boolean onItemTouch(final int position, final View v, final MotionEvent event);
    }
}

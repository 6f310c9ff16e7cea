package app.ui.listeners;

import android.view.View;

/**
 * A click listener that passes its stored item position
 * together with the clicked view to a callback.
 */
public final class PositionClickListener implements View.OnClickListener {

    public final ClickCallback pressed;
    public final int position;

    public PositionClickListener(final ClickCallback pressed, final int position) {
        this.pressed = pressed;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Passes the position captured at construction, not the view's current position; a null
        // callback throws here.
        pressed.onItemClick(position, view);
    }

    public interface ClickCallback {

        void onItemClick(final int position, final View v);
    }
}

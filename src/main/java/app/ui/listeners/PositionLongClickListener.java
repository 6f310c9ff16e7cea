package app.ui.listeners;

import android.view.View;

/**
 * A long click listener that passes its stored item position
 * together with the clicked view to a callback.
 */
public final class PositionLongClickListener implements View.OnLongClickListener {

    public final LongClickCallback pressed;
    public final int position;

    public PositionLongClickListener(final LongClickCallback pressed, final int position) {
        this.pressed = pressed;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        // The callback's return value decides whether the long click is consumed; the position is
        // the one fixed at construction.
        return pressed.onItemLongClick(position, view);
    }

    public interface LongClickCallback {

        boolean onItemLongClick(final int position, final View v);
    }
}

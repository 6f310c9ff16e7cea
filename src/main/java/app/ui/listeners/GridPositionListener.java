/*
 * Keeps a grid selection callback together with the item position it belongs to, for use as an
 * ImageGridView click listener.
 */
package app.ui.listeners;

import de.brivoza.app.util.view.ImageGridView;

/**
 * Holds a {@link GridPositionListener.GridSelectionCallback} together with a position.
 */
public final class GridPositionListener implements ImageGridView.ImageClickListener {

    public final int position;
    public final GridSelectionCallback listener;

    public GridPositionListener(final GridSelectionCallback listener, final int position) {
        this.listener = listener;
        this.position = position;
    }

    public interface GridSelectionCallback {

        /**
         * Receives the item position along with a column index.
         */
        void onItemSelected(int position, int columnIndex);
    }
}

/*
 * On each scroll of a grid recycler, checks where the last visible item sits and posts a deferred
 * task to the recycler once that item is in the last part of the list. Scrolls with no layout
 * manager or no items do nothing.
 */
package app.ui.list;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.DeferredRunner;

import de.brivoza.app.util.view.BrowsingRecycler;

public final class BrowsingRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final BrowsingRecycler recycler;

    public BrowsingRecyclerScrollListener(BrowsingRecycler browsingRecycler) {
        this.recycler = browsingRecycler;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) this.recycler.getLayoutManager();
        if (gridLayoutManager == null) {
            return;
        }
        int itemCount = gridLayoutManager.getItemCount();
        if (itemCount == 0) {
            return;
        }
        float position = gridLayoutManager.findLastVisibleItemPosition();
        boolean shouldLoad = true;
        // Loads only when the last visible position lies between 60 percent of the count and the
        // last index. With 20 items that is positions 12 to 19. A position of -1, reported when
        // nothing is visible, fails the test.
        if (!(((float) itemCount) * 0.6f <= position && position <= ((float) (itemCount - 1)))) {
            shouldLoad = false;
        }
        if (shouldLoad) {
            this.recycler.post(new DeferredRunner(this.recycler, 13));
        }
    }
}

/*
 * On each scroll of a linear city list, posts a task to the recycler once the visible window
 * reaches the end of the list. Scrolls with no layout manager or no items do nothing.
 */
package app.ui.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lambdas.PostedRunnable;

import de.brivoza.app.util.view.CitySelectionRecycler;

public final class CitySelectionRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final CitySelectionRecycler recycler;

    public CitySelectionRecyclerScrollListener(CitySelectionRecycler citySelectionRecycler) {
        this.recycler = citySelectionRecycler;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recycler.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        int itemCount = linearLayoutManager.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int visibleCount = linearLayoutManager.getChildCount();
        boolean shouldLoad = false;
        // The first visible position plus the number of attached children must reach the last
        // index. With 30 items, first 25 and 4 children, 29 >= 29 loads. Lists of 10 or fewer
        // items never load.
        if (linearLayoutManager.findFirstVisibleItemPosition() + visibleCount >= itemCount - 1 && itemCount > 10) {
            shouldLoad = true;
        }
        if (shouldLoad) {
            this.recycler.post(new PostedRunnable(this.recycler, 14));
        }
    }
}

/*
 * On each scroll of a linear transaction list, posts a task to the recycler once the last visible
 * item reaches the tail of the list. Scrolls with no layout manager or no items do nothing.
 */
package app.ui.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.DelayedRunnable;

import de.brivoza.app.util.view.TransactionsRecycler;

public final class TransactionsRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final TransactionsRecycler recycler;

    public TransactionsRecyclerScrollListener(TransactionsRecycler transactionsRecycler) {
        this.recycler = transactionsRecycler;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean shouldLoad;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recycler.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        int itemCount = linearLayoutManager.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int position = linearLayoutManager.findLastVisibleItemPosition();
        int span = Math.min(itemCount, 20) * 6;
        // The tail is 60 percent of the count, capped at 20 items, in integer math. With 50 items,
        // 120 / 10 = 12, so positions 38 to 50 load. With 5 items, 30 / 10 = 3, so positions 2 to
        // 5 load.
        if (itemCount - (span / 10) <= position && position <= itemCount) {
            shouldLoad = true;
        } else {
            shouldLoad = false;
        }
        if (shouldLoad) {
            this.recycler.post(new DelayedRunnable(this.recycler, 16));
        }
    }
}

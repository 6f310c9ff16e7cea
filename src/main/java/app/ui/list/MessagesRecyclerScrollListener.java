/*
 * On each scroll of a linear message list, posts a task to the recycler when the first visible
 * item is near the top. Scrolls with no layout manager or no items do nothing.
 */
package app.ui.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.collection.DelayedRunnable;

import de.brivoza.app.util.view.MessagesRecycler;

public final class MessagesRecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final MessagesRecycler recycler;

    public MessagesRecyclerScrollListener(MessagesRecycler messagesRecycler) {
        this.recycler = messagesRecycler;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean shouldLoad;
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (linearLayoutManager == null) {
            return;
        }
        int itemCount = linearLayoutManager.getItemCount();
        if (itemCount == 0) {
            return;
        }
        int position = linearLayoutManager.findFirstVisibleItemPosition();
        // Integer math on at most 30 items: 8 items give 200 / 100 = 2, so positions 0 to 2
        // qualify. 100 items give 750 / 100 = 7. A position of -1, reported when nothing is
        // visible, is excluded.
        int threshold = Math.min(itemCount, 30) * 25 / 100;
        if (position >= 0 && position <= threshold) {
            shouldLoad = true;
        } else {
            shouldLoad = false;
        }
        if (shouldLoad) {
            this.recycler.post(new DelayedRunnable(this.recycler, 15));
        }
    }
}

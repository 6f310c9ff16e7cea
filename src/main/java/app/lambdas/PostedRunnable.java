package app.lambdas;

import app.ui.list.PagingRecyclerView;

/**
 * Runs an action posted to a view; {@code kind} selects which one. A target of another type than
 * the kind expects fails with ClassCastException.
 */
public final class PostedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostedRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                // 14: the city list reached its end; the next page is asked for. The page listener
                // is held by reference and may have been cleared; then nothing happens.
                PagingRecyclerView recycler = (PagingRecyclerView) this.target;
                PagingRecyclerView.OnPageListener onPageListener = recycler.getListenerRef().get();
                if (onPageListener != null) {
                    onPageListener.onPage();
                }
                return;
            }
        }
    }
}

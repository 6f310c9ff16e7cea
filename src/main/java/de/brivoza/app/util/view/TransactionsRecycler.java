package de.brivoza.app.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.PagingRecyclerView;
import app.ui.list.TransactionsRecyclerScrollListener;

/**
 * RecyclerView for the transactions list that registers its own scroll listener,
 * making sure it is added only once.
 */
public final class TransactionsRecycler
extends PagingRecyclerView {
    private final RecyclerView.OnScrollListener scrollListener;

    public TransactionsRecycler(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The listener gets a reference to this recycler.
        this.scrollListener = new TransactionsRecyclerScrollListener(this);
        // Removing first keeps the same listener from being registered twice.
        this.removeOnScrollListener(this.scrollListener);

        this.addOnScrollListener(this.scrollListener);
    }


    /**
     * Returns the instance registered above, so removing it by this reference detaches it.
     */
    public final RecyclerView.OnScrollListener getOnScroll() {
        return this.scrollListener;
    }

}

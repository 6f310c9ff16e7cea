/*
 * Picks each row's view type from its Transaction's type, then inflates either a plain progress
 * row or a data-bound transaction row. Only transaction rows are bound, with their Transaction and
 * the adapter's click listener; progress rows get no data.
 */
package transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.adapter.ObservableListAdapter;
import androidx.databinding.DataBindingUtil;

import app.databinding.TransactionBinding;

import de.brivoza.app.R;
import de.brivoza.app.model.common.statistics.Transaction;
import de.brivoza.app.ui.statistics.viewholder.BaseTransactionViewHolder;
import de.brivoza.app.ui.statistics.viewholder.ProgressTransactionViewHolder;
import de.brivoza.app.ui.statistics.viewholder.TransactionViewHolder;

/**
 * The statistics list: one holder_transaction row per Transaction, and a progress row for the
 * placeholder of type -1 (Transaction.TYPE_PROGRESS) that stands at the end while a page loads.
 */
public final class TransactionsAdapter extends ObservableListAdapter<Transaction, BaseTransactionViewHolder> {
    /**
     * These are the adapter's own view types and are separate from Transaction.TYPE_PROGRESS (-1).
     */
    public static final int TYPE_PROGRESS = 0;
    public static final int TYPE_TRANSACTION = 1;

    @Override
    public int getItemViewType(int position) {
        // For example, an item of type -1 gets view type 0, and every other type gets 1.
        return items.get(position).getType() == Transaction.TYPE_PROGRESS ? TYPE_PROGRESS : TYPE_TRANSACTION;
    }

    @Override
    public BaseTransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PROGRESS) {
            return new ProgressTransactionViewHolder(inflater.inflate(R.layout.item_progress, parent, false));
        }
        TransactionBinding binding = DataBindingUtil.inflate(inflater, R.layout.holder_transaction, parent, false);
        return new TransactionViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BaseTransactionViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes a TransactionViewHolder for every view
        // type except TYPE_PROGRESS.
        if (getItemViewType(position) != TYPE_PROGRESS) {
            ((TransactionViewHolder) holder).init(items.get(position), itemClickListener);
        }
    }
}

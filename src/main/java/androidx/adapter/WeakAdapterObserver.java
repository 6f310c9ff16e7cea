/*
 * Maps ObservableList notifications one for one onto the matching RecyclerView adapter notify
 * calls, and holds the adapter only through a weak reference. Once the adapter is garbage
 * collected, every callback finds null and does nothing. The list that holds this observer
 * therefore does not keep the adapter alive by itself.
 */
package androidx.adapter;

import androidx.databinding.ObservableList;

import java.lang.ref.WeakReference;

public final class WeakAdapterObserver<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    public final WeakReference<ObservableListAdapter<T, ?>> adapterRef;

    public WeakAdapterObserver(ObservableListAdapter<T, ?> adapter) {
        this.adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int count) {
        ObservableListAdapter<T, ?> adapter = adapterRef.get();
        if (adapter != null) {
            adapter.notifyItemRangeRemoved(positionStart, count);
        }
    }

    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int count) {
        ObservableListAdapter<T, ?> adapter = adapterRef.get();
        if (adapter != null) {
            adapter.notifyItemRangeInserted(positionStart, count);
        }
    }

    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int count) {
        ObservableListAdapter<T, ?> adapter = adapterRef.get();
        if (adapter != null) {
            adapter.notifyItemRangeChanged(positionStart, count);
        }
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int count) {
        ObservableListAdapter<T, ?> adapter = adapterRef.get();
        if (adapter != null) {
            // The count is dropped: a range of two items moved from 3 to 7 is reported only as
            // notifyItemMoved(3, 7), a single-item move.
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onChanged(ObservableList<T> sender) {
        ObservableListAdapter<T, ?> adapter = adapterRef.get();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}

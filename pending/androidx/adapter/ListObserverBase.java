package androidx.adapter;

import androidx.databinding.ObservableList;

import u.b_2;

/**
 * Handlers that only pass sender to b_2.o and do nothing more. onChanged is not defined here, so
 * subclasses must supply it.
 */
public class ListObserverBase<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    @Override
    public void d(ObservableList<T> sender, int positionStart, int count) {
        b_2.o(sender, "sender");
    }

    @Override
    public void e(ObservableList<T> sender, int positionStart, int count) {
        b_2.o(sender, "sender");
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int count) {
        b_2.o(sender, "sender");
    }

    @Override
    public void g(ObservableList<T> sender, int positionStart, int count) {
        b_2.o(sender, "sender");
    }
}

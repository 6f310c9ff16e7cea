package androidx.adapter;

import androidx.databinding.ObservableList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handlers that only pass sender to Intrinsics.o and do nothing more. onChanged is not defined here, so
 * subclasses must supply it.
 */
public abstract class ListObserverBase<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int count) {
        Intrinsics.checkNotNullParameter(sender, "sender");
    }

    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int count) {
        Intrinsics.checkNotNullParameter(sender, "sender");
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int count) {
        Intrinsics.checkNotNullParameter(sender, "sender");
    }

    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int count) {
        Intrinsics.checkNotNullParameter(sender, "sender");
    }
}

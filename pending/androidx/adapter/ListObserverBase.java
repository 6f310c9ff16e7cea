package androidx.adapter;

import androidx.databinding.ObservableList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handlers that only pass sender to Intrinsics.o and do nothing more. onChanged is not defined here, so
 * subclasses must supply it.
 */
public class ListObserverBase<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    @Override
    public void d(ObservableList<T> sender, int positionStart, int count) {
        Intrinsics.checkNotNullParameter(sender, "sender");
    }

    @Override
    public void e(ObservableList<T> sender, int positionStart, int count) {
        Intrinsics.checkNotNullParameter(sender, "sender");
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int count) {
        Intrinsics.checkNotNullParameter(sender, "sender");
    }

    @Override
    public void g(ObservableList<T> sender, int positionStart, int count) {
        Intrinsics.checkNotNullParameter(sender, "sender");
    }
}

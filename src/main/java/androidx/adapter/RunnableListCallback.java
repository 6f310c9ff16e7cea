/*
 * Runs one no-argument function on every kind of ObservableList change notification. The sender
 * and positions are discarded, so the callback learns only that something changed.
 */
package androidx.adapter;

import androidx.databinding.ObservableList;

import kotlin.jvm.functions.Function0;

public final class RunnableListCallback<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    public final Function0<kotlin.Unit> callback;

    public RunnableListCallback(Function0<kotlin.Unit> callback) {
        // The function is stored as given. A null here surfaces as a NullPointerException at the
        // first notification, not at construction.
        this.callback = callback;
    }

    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int count) {
        callback.invoke();
    }

    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int count) {
        callback.invoke();
    }

    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int count) {
        callback.invoke();
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int count) {
        callback.invoke();
    }

    @Override
    public void onChanged(ObservableList<T> sender) {
        callback.invoke();
    }
}

package androidx.adapter;

import androidx.databinding.ObservableList;

import u.b_2;

import kotlin.jvm.functions.l_2;

/**
 * Passes the whole list, never positions, to callback for changes reported through g, e and
 * onChanged. Changes through d and moves are ignored, so callback does not run for them.
 */
public final class LambdaListObserver<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    public final l_2<ObservableList<T>, mh.g_2> callback;

    public LambdaListObserver(l_2<? super ObservableList<T>, mh.g_2> callback) {
        this.callback = (l_2<ObservableList<T>, mh.g_2>)(l_2)callback;
    }

    @Override
    public void g(ObservableList<T> sender, int positionStart, int count) {
        b_2.o(sender, "sender");
        callback.invoke(sender);
    }

    @Override
    public void e(ObservableList<T> sender, int positionStart, int count) {
        b_2.o(sender, "sender");
        callback.invoke(sender);
    }

    @Override
    public void d(ObservableList<T> sender, int positionStart, int count) {
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int count) {
    }

    @Override
    public void onChanged(ObservableList<T> sender) {
        b_2.o(sender, "sender");
        callback.invoke(sender);
    }
}

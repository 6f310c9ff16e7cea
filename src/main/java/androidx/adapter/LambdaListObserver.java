/*
 * Forwards ObservableList changes to one Kotlin function, which receives only the list itself.
 * Removals, insertions and whole-list changes each call the function once per notification. Range
 * changes and moves are ignored, so a consumer that must react to in-place edits or reorders never
 * hears of them.
 */
package androidx.adapter;

import androidx.databinding.ObservableList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class LambdaListObserver<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
    public final Function1<ObservableList<T>, kotlin.Unit> callback;

    public LambdaListObserver(Function1<? super ObservableList<T>, kotlin.Unit> callback) {
        // The unchecked cast lets a function declared over a supertype of the list be stored and
        // then called with the list.
        this.callback = (Function1<ObservableList<T>, kotlin.Unit>)(Function1)callback;
    }

    @Override
    public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int count) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        callback.invoke(sender);
    }

    @Override
    public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int count) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        callback.invoke(sender);
    }

    @Override
    public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int count) {
    }

    @Override
    public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int count) {
    }

    @Override
    public void onChanged(ObservableList<T> sender) {
        Intrinsics.checkNotNullParameter(sender, "sender");
        callback.invoke(sender);
    }
}

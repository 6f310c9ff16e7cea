/*
 * Observable base for a view model bound to a RecyclerView view holder, kept through a weak
 * reference.
 */
package app.base;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class HolderViewModel<T extends RecyclerView.ViewHolder> extends BaseObservable {

    public WeakReference<T> holderRef;

    public HolderViewModel(T holder) {
        holderRef = new WeakReference<>(holder);
    }

}

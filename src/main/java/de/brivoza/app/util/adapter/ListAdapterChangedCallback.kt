/*
 * Turns ObservableList changes into the matching RecyclerView notify calls on a
 * BindingListAdapter. The recycler then updates only the affected range instead of rebinding
 * everything.
 */
package de.brivoza.app.util.adapter

import androidx.databinding.ObservableList

import java.lang.ref.WeakReference

/**
 *
 * A Callback for an ObservableList that get used by a [BindingListAdapter]
 *
 */
class ListAdapterChangedCallback<T>(adapter: BindingListAdapter<T, *>?): ObservableList.OnListChangedCallback<ObservableList<T>>() {

    /**
     * Held weakly so that the list, which keeps this callback registered, does not keep the
     * adapter alive. Once the adapter is collected, or if null was passed in, every notification
     * does nothing.
     */
    val ref = WeakReference(adapter)

    override fun onChanged(sender: ObservableList<T>?) {
        ref.get()?.notifyDataSetChanged()
    }

    override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
        ref.get()?.notifyItemRangeRemoved(positionStart, itemCount)
    }

    override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
        ref.get()?.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
        ref.get()?.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
        ref.get()?.notifyItemRangeChanged(positionStart, itemCount)
    }
}

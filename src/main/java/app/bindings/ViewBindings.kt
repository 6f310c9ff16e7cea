package app.bindings

import androidx.adapter.ObservableListAdapter
import androidx.adapter.WeakAdapterObserver
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView

import app.ui.list.PagingRecyclerView

import de.brivoza.app.R

/**
 * Binds an observable list to the ObservableListAdapter the recycler already holds; any other
 * adapter makes the cast throw, and with no adapter the list is not set.
 */
fun <T> bindItems(recyclerView: RecyclerView, items: ObservableList<T>?) {
    @Suppress("UNCHECKED_CAST")
    val adapter = recyclerView.adapter as ObservableListAdapter<T, *>?
    val listChanged = WeakAdapterObserver<T>(adapter)
    // The observer is kept in a view tag, so a rebind replaces the previous one instead of adding
    // another to the list.
    @Suppress("UNCHECKED_CAST")
    val oldListChanged = recyclerView.getTag(R.id.items_changed_listener)
            as ObservableList.OnListChangedCallback<ObservableList<T>>?
    recyclerView.setTag(R.id.items_changed_listener, listChanged)
    if (oldListChanged != null && items != null) {
        (adapter?.items as? ObservableList<T>)?.removeOnListChangedCallback(oldListChanged)
    }
    if (items != null) {
        items.addOnListChangedCallback(listChanged)
    }
    if (items != null && adapter != null && adapter.items !== items) {
        adapter.items = items
        // A new list replaces every row.
        adapter.notifyDataSetChanged()
    }
}

/**
 * The listener gets the row position and its item.
 */
fun <T> setItemClickListener(recyclerView: RecyclerView, listener: ((Int, T) -> Unit)?) {
    @Suppress("UNCHECKED_CAST")
    val adapter = recyclerView.adapter as ObservableListAdapter<T, *>? ?: return
    adapter.itemClickListener = listener
    // Rows already bound pick up the new listener.
    adapter.notifyDataSetChanged()
}

/**
 * The recycler holds the listener weakly; the view model keeps the strong reference.
 */
fun setPageListener(recyclerView: PagingRecyclerView, listener: PagingRecyclerView.OnPageListener?) {
    recyclerView.setOnPageListener(listener)
}

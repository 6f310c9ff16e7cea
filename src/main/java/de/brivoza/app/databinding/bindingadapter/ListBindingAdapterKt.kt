/*
 * Connects observable lists, item clicks, paging and scroll listeners to RecyclerViews from layout
 * attributes. setListItems and listClicker need a BindingListAdapter to be set on the RecyclerView
 * before binding runs. ListenerUtil stores the last list callback and scroll listener on the view
 * under resource ids, so a rebind can detach the previous one.
 */
@file:JvmName("ListBindingAdapterKt")

package de.brivoza.app.databinding.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableList
import androidx.databinding.adapters.ListenerUtil
import androidx.recyclerview.widget.RecyclerView
import de.brivoza.app.R
import de.brivoza.app.util.adapter.BindingListAdapter
import de.brivoza.app.util.adapter.ListAdapterChangedCallback
import de.brivoza.app.util.view.PaginatedRecycler
import kotlin.jvm.functions.Function2

@BindingAdapter("listItems")
fun <T> setListItems(recyclerView: RecyclerView, items: ObservableList<T>?) {
    // Each bind makes a new callback tied to this adapter, so the callback forwards list changes
    // to the adapter.
    val adapter = recyclerView.adapter as BindingListAdapter<T, *>
    val listChanged = ListAdapterChangedCallback(adapter)
    // trackListener stores the new callback under the view tag and returns the one from the
    // previous bind, or null on the first bind.
    val oldListChanged = ListenerUtil.trackListener(recyclerView, listChanged, R.id.items_changed_listener)
    // The old callback is removed from the list the adapter still holds before that list is
    // replaced, so the old list stops notifying the adapter.
    if (oldListChanged != null && items != null) {
        (adapter.items as? ObservableList<T>)?.removeOnListChangedCallback(oldListChanged)
    }
    if (items != null) {
        items.addOnListChangedCallback(listChanged)
    }
    if (items != null && adapter != null) {
        adapter.items = items
    }
}

@BindingAdapter("listOnClick")
fun <T> listClicker(recyclerView: RecyclerView, listener: Function2<T, *, Unit>) {
    val adapter = recyclerView.adapter as BindingListAdapter<T, *>
    // The binding's generic Function2 is cast to the adapter's listener type, which takes an Int
    // first and the item second.
    adapter?.listener = listener as (Int, T) -> Unit
}

@BindingAdapter(value = ["onPage"])
fun onPage(recycler: PaginatedRecycler, listener: PaginatedRecycler.OnPageListener) {
    recycler.setOnPageListener(listener)
}

@BindingAdapter("onScroll")
fun onScroll(recyclerView: RecyclerView, listener: RecyclerView.OnScrollListener) {
    val oldListener = ListenerUtil.trackListener<RecyclerView.OnScrollListener>(recyclerView, listener, R.id.recycler_on_scroll)
    // Removing the previously tracked listener stops scroll listeners from piling up on each
    // rebind.
    if (oldListener != null) {
        recyclerView.removeOnScrollListener(oldListener)
    }
    recyclerView.addOnScrollListener(listener)
}

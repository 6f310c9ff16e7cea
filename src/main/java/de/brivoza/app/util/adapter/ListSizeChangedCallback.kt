/*
 * Calls sizeCallback with the list whenever its element count can change: on full changes, inserts
 * and removals. Moves and in-place range changes leave the count as it was, so they are ignored.
 * The listener reads whatever it needs, such as size, from the list it is given.
 */
package de.brivoza.app.util.adapter

import androidx.databinding.ObservableList

/**
 *
 * A ListChangedCallback that listen on the items in an observable list and simply notifies the listener.
 *
 */
class ListSizeChangedCallback<T>(
        val sizeCallback: (list: ObservableList<T>) -> Unit): ObservableList.OnListChangedCallback<ObservableList<T>>() {

    override fun onChanged(sender: ObservableList<T>) = sizeCallback(sender)
    override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = sizeCallback(sender)
    override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) = sizeCallback(sender)
    override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {}
    override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {}

}

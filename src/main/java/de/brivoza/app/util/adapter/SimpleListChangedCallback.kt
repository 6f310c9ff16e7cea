/*
 * Gives empty implementations of all five ObservableList callbacks, so an open subclass overrides
 * only the notifications it needs.
 */
package de.brivoza.app.util.adapter

import androidx.databinding.ObservableList

/**
 * A simple Callback for an ObservableList
 *
 */
open class SimpleListChangedCallback<T>: ObservableList.OnListChangedCallback<ObservableList<T>>() {
    override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {}
    override fun onChanged(sender: ObservableList<T>) {}
    override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {}
    override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) {}
    override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {}
}

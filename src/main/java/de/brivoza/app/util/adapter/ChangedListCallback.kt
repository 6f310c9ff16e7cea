/*
 * Runs one no-argument function on every kind of ObservableList change: full change, insert,
 * removal, move or range change. It never looks at the list or the affected positions.
 */
package de.brivoza.app.util.adapter

import androidx.databinding.ObservableList

/**
 *
 * A ListChangedCallback that always calls the same method do not check any other details.
 *
 */
class ChangedListCallback<T>(val callback: () -> Unit): ObservableList.OnListChangedCallback<ObservableList<T>>() {
    override fun onChanged(sender: ObservableList<T>?) {
        callback()
    }
    override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
        callback()
    }
    override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
        callback()
    }
    override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
        // Moves also trigger the callback, even though the list's size stays the same.
        callback()
    }
    override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
        callback()
    }
}

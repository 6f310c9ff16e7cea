/*
 * Adapts an insertion callback to SyncedObserver. The four-argument update forwards the item,
 * list, start position and count to cb, whose default ignores them.
 */
package de.brivoza.app.util.observers

import androidx.databinding.ObservableList

open class ItemInsertedObserver<T>(
        val cb: (T, ObservableList<T>, Int, Int) -> Unit = {_: T, _: ObservableList<T>, _: Int, _: Int ->  }
): SyncedObserver<T> {

    @Deprecated("don't use update(T) in item inserted observer")
    override fun update(t: T) {
        // A bare item lacks the list and position arguments that cb requires.
        throw AssertionError("don't use update(T) in item inserted observer")
    }

    fun update(item: T, sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        cb(item, sender, positionStart, itemCount)
    }

}

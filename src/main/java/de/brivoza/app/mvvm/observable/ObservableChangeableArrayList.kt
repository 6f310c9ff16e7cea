package de.brivoza.app.mvvm.observable

import androidx.databinding.ListChangeRegistry
import androidx.databinding.ObservableList

/**
 * Observable array list whose elements can also be changed without a notification. The silent
 * changes are reported afterwards, in one step, through the notify methods.
 */
open class ObservableChangeableArrayList<T> : ArrayList<T>(), ObservableList<T> {

    @Transient
    private val listeners = ListChangeRegistry()

    override fun addOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners.add(callback)
    }

    override fun removeOnListChangedCallback(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) {
        listeners.remove(callback)
    }

    override fun add(element: T): Boolean {
        super.add(element)
        notifyAdd(size - 1, 1)
        return true
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        notifyAdd(index, 1)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val oldSize = size
        val added = super.addAll(elements)
        if (added) {
            notifyAdd(oldSize, size - oldSize)
        }
        return added
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val added = super.addAll(index, elements)
        if (added) {
            notifyAdd(index, elements.size)
        }
        return added
    }

    override fun clear() {
        val oldSize = size
        super.clear()
        if (oldSize != 0) {
            listeners.notifyRemoved(this, 0, oldSize)
        }
    }

    override fun removeAt(index: Int): T {
        val removed = super.removeAt(index)
        listeners.notifyRemoved(this, index, 1)
        return removed
    }

    override fun remove(element: T): Boolean {
        val index = indexOf(element)
        if (index < 0) {
            return false
        }
        removeAt(index)
        return true
    }

    override fun set(index: Int, element: T): T {
        val previous = super.set(index, element)
        notifyChange(index, 1)
        return previous
    }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        listeners.notifyRemoved(this, fromIndex, toIndex - fromIndex)
    }

    /**
     * Adds without a notification.
     */
    fun addSilent(element: T): Boolean = super.add(element)

    /**
     * Inserts without a notification.
     */
    fun addSilent(index: Int, element: T) = super.add(index, element)

    /**
     * Removes without a notification.
     */
    fun removeSilent(index: Int): T = super.removeAt(index)

    /**
     * Exchanges two elements without a notification.
     */
    fun swap(first: Int, second: Int) {
        val element = super.get(first)
        super.set(first, super.get(second))
        super.set(second, element)
    }

    fun notifyAdd(start: Int, count: Int) = listeners.notifyInserted(this, start, count)

    fun notifyChange(start: Int, count: Int) = listeners.notifyChanged(this, start, count)

    /**
     * Reports that the element now at to was at from; the element is already in place.
     */
    fun move(from: Int, to: Int) = listeners.notifyMoved(this, from, to, 1)

    /**
     * Replaces all elements and reports the whole list as changed.
     */
    fun update(elements: Collection<T>) {
        super.clear()
        super.addAll(elements)
        update()
    }

    /**
     * Reports the whole list as changed.
     */
    fun update() = listeners.notifyChanged(this)
}

package session

import androidx.databinding.ObservableList

import de.brivoza.app.mvvm.observable.ObservableChangeableArrayList

/**
 * The screens' observable lists (users, cities, countries, reviews, photos), on
 * ObservableChangeableArrayList; each method below adds, replaces or observes through it.
 */
open class BrowsingSession<T> : ObservableChangeableArrayList<T>() {

    fun append(element: T) = addSilent(element)

    fun insert(index: Int, element: T) = addSilent(index, element)

    fun notifyInserted(start: Int, count: Int) = notifyAdd(start, count)

    fun replaceAll(elements: Collection<T>) = update(elements)

    fun setAll(elements: Collection<T>) = update(elements)

    fun setUsers(elements: Collection<T>) = update(elements)

    fun addObserver(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) =
        addOnListChangedCallback(callback)

    fun removeObserver(callback: ObservableList.OnListChangedCallback<out ObservableList<T>>) =
        removeOnListChangedCallback(callback)
}

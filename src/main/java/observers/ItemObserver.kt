package observers

import androidx.databinding.ObservableList

import de.brivoza.app.util.observers.ItemInsertedObserver

import events.Callback

/**
 * Waits, as an observer of a list's EventBus, for items inserted into the list.
 */
class ItemObserver<T>(cb: (T, ObservableList<T>, Int, Int) -> Unit) : ItemInsertedObserver<T>(cb), Callback<T>

/*
 * Passes list insertions on to ItemInsertedObserver instances held in a SyncedObservable and
 * ignores every other kind of list change. The register methods skip null observers. clear
 * unregisters every observer at once.
 */
package de.brivoza.app.util.adapter

import androidx.databinding.ObservableList

import de.brivoza.app.util.observers.ItemInsertedObserver
import de.brivoza.app.util.observers.SyncedObservable

class ItemRangeInsertedObservableCallback<T: Any> : ObservableList.OnListChangedCallback<ObservableList<T>>() {

    private val observable = SyncedObservable<ItemInsertedObserver<T>, T>()

    fun registerObserver(observer: ItemInsertedObserver<T>?){
        observer?.let{
            observable.registerObserver(it)
        }
    }

    fun unregisterObserver(observer: ItemInsertedObserver<T>?){
        observer?.let{
            observable.unregisterObserver(it)
        }
    }

    override fun onChanged(sender: ObservableList<T>?) {
    }

    override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
    }

    /**
     * For a range insert of three items at position 5, item is sender[5]. Observers get it
     * together with sender, positionStart 5 and itemCount 3, and can read the other inserted items
     * from sender.
     */
    override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) {
        // send the item to the observers
        val item = sender[positionStart]
        observable.notifyObservers { observer ->
            observer.update(item, sender, positionStart, itemCount)
        }
    }

    override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
    }

    override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
    }

    fun clear(){
        observable.unregisterAllObservers()
    }
}

/*
 * Broadcasts child add, change, remove and move events to every registered ChildObserver,
 * following the iteration order of the inherited observers collection.
 */
package de.brivoza.app.util.observers

class ChildObservable<T>: SyncedObservable<ChildObserver<T>, T>() {

    fun notifyChildAdded(child: T) {
        observers.forEach {
            // Adds sent through here always carry onInit false.
            it.onChildAdded(child, false)
        }
    }

    fun notifyChildChanged(child: T) {
        observers.forEach {
            it.onChildChanged(child)
        }
    }

    fun notifyChildRemoved(child: T) {
        observers.forEach {
            it.onChildRemoved(child)
        }
    }

    fun notifyChildMoved(child: T) {
        observers.forEach {
            it.onChildMoved(child)
        }
    }
}

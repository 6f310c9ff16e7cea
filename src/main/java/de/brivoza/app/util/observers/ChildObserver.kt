/*
 * A base observer for child-level events. Each callback does nothing by default, so subclasses
 * override only the ones they need.
 */
package de.brivoza.app.util.observers

open class ChildObserver<T>: SyncedObserver<T> {

    /**
     * @see SyncedObserver.update
     */
    @Deprecated("update() method is not allowed for ChildObserver")
    override fun update(t: T) {
        // The single-value update path fails immediately rather than ignoring data.
        throw IllegalAccessError("update() method is not allowed for ChildObserver")
    }

    open fun onChildAdded(child: T, onInit: Boolean) {
    }

    open fun onChildChanged(child: T) {
    }

    open fun onChildRemoved(child: T) {
    }

    open fun onChildMoved(child: T) {
    }
}

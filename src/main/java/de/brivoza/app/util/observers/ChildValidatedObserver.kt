/*
 * Wraps another ChildObserver and forwards each child event only when the childValid predicate
 * accepts that child. Rejected events are dropped, and onInit passes through unchanged.
 */
package de.brivoza.app.util.observers

open class ChildValidatedObserver<T>(
        childValid: (T) -> Boolean,
        observer: ChildObserver<T>
): ChildObserver<T>() {

    val observer: ChildObserver<T>
    val childValid: (T) -> Boolean

    init {
        this.observer = observer
        this.childValid = childValid
    }

    override fun onChildAdded(child: T, onInit: Boolean) {
        if(childValid(child)) observer.onChildAdded(child, onInit)
    }

    override fun onChildChanged(child: T) {
        if(childValid(child)) observer.onChildChanged(child)
    }

    override fun onChildRemoved(child: T) {
        // Removals are filtered as well, so a child that fails the predicate at removal time is
        // never reported as removed.
        if(childValid(child)) observer.onChildRemoved(child)
    }

    override fun onChildMoved(child: T) {
        if(childValid(child)) observer.onChildMoved(child)
    }
}

/*
 * Receives each value pushed by a SyncedObservable notification.
 */
package de.brivoza.app.util.observers;

public interface SyncedObserver<T> {

    void update(final T data);

}

package events;

import de.brivoza.app.util.observers.SyncedObservable;

/**
 * Hands each posted value to every registered Callback, under the lock of SyncedObservable.
 */
public class EventBus<T> extends SyncedObservable<Callback<T>, T> {

    /**
     * The class id is ignored: this class has only one kind.
     */
    public EventBus(int classId) {
    }

    public void subscribe(Callback<T> observer) {
        registerObserver(observer);
    }

    public void addObserver(Callback<T> observer) {
        registerObserver(observer);
    }

    public void add(Callback<T> observer) {
        registerObserver(observer);
    }

    public void removeObserver(Callback<T> observer) {
        unregisterObserver(observer);
    }

    public void remove(Callback<T> observer) {
        unregisterObserver(observer);
    }

    public void postEvent(T value) {
        notifyObservers(value);
    }
}

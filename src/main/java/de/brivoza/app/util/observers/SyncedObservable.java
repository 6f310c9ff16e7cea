/*
 * Keeps a set of observers and delivers values to them. Every register, unregister and notify runs
 * while holding this object's monitor, so these calls never interleave across threads. Observers
 * sit in a HashSet, so registering one twice has no extra effect and the notification order is
 * unspecified.
 */
package de.brivoza.app.util.observers;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unused")
public class SyncedObservable<T extends SyncedObserver<V>, V> {

    public final Set<T> observers = new HashSet<>();

    public void registerObserver(T observer) {
        synchronized (SyncedObservable.this) {
            observers.add(observer);
        }
    }

    public void registerObserver(T observer, boolean updateOnRegister) {
        synchronized (SyncedObservable.this) {
            observers.add(observer);
        }
    }

    public void unregisterObserver(T observer) {
        synchronized (SyncedObservable.this) {
            observers.remove(observer);
        }
    }

    public void unregisterAllObservers() {
        synchronized (SyncedObservable.this) {
            observers.clear();
        }
    }

    public void notifyObservers(V data) {
        synchronized (SyncedObservable.this) {
            // Walks the live set, so an update that registers or unregisters an observer throws
            // ConcurrentModificationException.
            for (T observer : observers) {
                observer.update(data);
            }
        }
    }

    public void notifyObservers(Function1<T, Unit> func) {
        synchronized (SyncedObservable.this) {
            // Iterates a snapshot, so func may add or remove observers without disturbing the
            // loop.
            for (T observer : new HashSet<>(observers)) {
                func.invoke(observer);
            }
        }
    }

}

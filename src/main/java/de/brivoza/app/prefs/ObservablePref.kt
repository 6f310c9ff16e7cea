/*
 * Wraps one SharedPreferences key in a reader lambda, a writer lambda and a SyncedObservable, so
 * that writes which change the stored value are pushed to subscribed observers. Values are never
 * cached: each get runs fromPref against the preferences again.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences
import de.brivoza.app.util.observers.SyncedObservable
import de.brivoza.app.util.observers.SyncedObserver

open class ObservablePref<T>(
        val prefs: SharedPreferences,
        val key: String,
        val fromPref: (prefs: SharedPreferences, key: String) -> T,
        val toPref: (edit: SharedPreferences.Editor, key: String, value: T) -> Unit)
{

    val observable = SyncedObservable<SyncedObserver<T>, T>()

    fun get(): T {
        return fromPref(prefs, key)
    }

    fun set(value: T) {
        // Compares with what is stored now, so setting an equal value writes nothing and notifies
        // nobody.
        val prevValue = get()
        if (prevValue != value) {
            prefs.edit().let {
                toPref(it, key, value)
                it.apply()
            }
            // Runs after apply(), which updates the in-memory map at once, so an observer that
            // calls get() sees the new value.
            observable.notifyObservers(value)
        }
    }

    fun subscribe(o: SyncedObserver<T>) {
        observable.registerObserver(o)
        // A new subscriber gets the current value right after registering, without waiting for a
        // change.
        o.update(get())
    }

    fun unsubscribe(o: SyncedObserver<T>) {
        observable.unregisterObserver(o)
    }
}

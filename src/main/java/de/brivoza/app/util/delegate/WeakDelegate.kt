/*
 * Holds a nullable property only weakly, so it does not keep its value from garbage collection and
 * may read null once the value is collected. Reads and writes lock on the delegate.
 */
package de.brivoza.app.util.delegate

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * delegate property with a var weak
 *
 */
open class WeakDelegate<T>(value: T?) : ReadWriteProperty<Any?, T?> {

    private var ref: WeakReference<T?> = WeakReference(value)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        synchronized(this) {
            return ref.get()
        }
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        synchronized(this) {
            // A WeakReference cannot be re-pointed, so each write wraps the value in a new one.
            this.ref = WeakReference(value)
        }
    }
}

fun <T> weak(value: T?) = WeakDelegate(value)

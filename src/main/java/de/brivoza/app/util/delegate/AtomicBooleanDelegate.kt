/*
 * Backs a Boolean property declared with `by` by an AtomicBoolean, so reads and writes go through
 * its get and set. setValue writes only when the new value differs from the current one.
 */
package de.brivoza.app.util.delegate

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class AtomicBooleanDelegate(initialValue: Boolean) : AtomicBoolean(initialValue), ReadWriteProperty<Any?, Boolean> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        return get()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        if (get() != value) {
            set(value)
        }
    }

}

/*
 * Property delegate that reads and writes one SharedPreferences key on every access through the
 * given conversion lambdas, with no caching.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences
import kotlin.reflect.KProperty

open class BasePref<T>(val prefs: SharedPreferences,
                       val key: String,
                       val fromPref: (preferences: SharedPreferences, key: String) -> T,
                       val toPref: (preferencesEditor: SharedPreferences.Editor, key: String, value: T) -> Unit) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = fromPref(prefs, key)
    /**
     * Opens an editor, lets toPref write the value, then apply() saves it asynchronously.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = prefs.edit().apply { toPref(this, key, value) }.apply()
}

/*
 * Wraps the private "app_prefs" SharedPreferences store, opened from CCApp.app on first use, with
 * a clear-all method and a property delegate for a single boolean flag.
 */
package de.brivoza.app.prefs.app

import android.content.Context
import android.content.SharedPreferences

import de.brivoza.app.ui.CCApp

import kotlin.reflect.KProperty

const val IS_ACTIVE_USER = "IS_ACTIVE_USER"

object AppPrefs {
    val prefs: SharedPreferences = CCApp.app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun clear() {
        prefs.edit().clear().apply()
    }

    class AppPref(val prefs: SharedPreferences) {
        /**
         * Returns true while the key has never been written.
         */
        operator fun getValue(thisRef: Any?, property: KProperty<*>) =
            prefs.getBoolean(IS_ACTIVE_USER, true)
        operator fun setValue(thisRef: Any?, property: KProperty<*>, isBlocked: Boolean) =
            prefs.edit().putBoolean(IS_ACTIVE_USER, isBlocked).apply()
    }
}

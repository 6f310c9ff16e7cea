/*
 * Binds ObservablePref to an Int key, returning the given default when the key is absent.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences

class ObservableIntPref(prefs: SharedPreferences, key: String, default: Int = 0)
    : ObservablePref<Int>(prefs, key, { p, k -> p.getInt(k, default) }, { edit, k, v -> edit.putInt(k, v) })

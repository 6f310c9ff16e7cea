/*
 * Binds ObservablePref to a Long key via getLong and putLong, with the given default when absent.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences

class ObservableLongPref(prefs: SharedPreferences, key: String, default: Long = 0)
    : ObservablePref<Long>(
    prefs,
    key,
    { prefs, k -> prefs.getLong(k, default) },
            { edit, k, v -> edit.putLong(k, v) }
)

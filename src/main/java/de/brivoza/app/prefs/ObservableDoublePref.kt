/*
 * Adapts ObservablePref to Double values by storing them as Float, so they come back at float
 * precision.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences

class ObservableDoublePref(prefs: SharedPreferences, key: String, default: Double = 0.0)
    : ObservablePref<Double>(
        prefs,
        key,
        { prefs, k -> prefs.getFloat(k, default.toFloat()).toDouble() },
        { edit, k, d -> edit.putFloat(k, d.toFloat()) }
)

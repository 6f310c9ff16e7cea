/*
 * Doubles are stored as Floats, so precision is lost on write; for example, 0.1 reads back as
 * about 0.10000000149.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences

class DoublePref(prefs: SharedPreferences, key: String, default: Double = 0.0) : BasePref<Double>(prefs, key, { preferences, key -> preferences.getFloat(key, default.toFloat()).toDouble() }, { preferencesEditor, key, value -> preferencesEditor.putFloat(key, value.toFloat()) })

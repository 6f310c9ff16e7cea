/*
 * Boolean delegate over BasePref; an absent key reads as default, which is false unless given.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences

class BoolPref(prefs: SharedPreferences, key: String, default: Boolean  = false) : BasePref<Boolean>(prefs, key, { preferences, key -> preferences.getBoolean(key, default) }, { preferencesEditor, key, value -> preferencesEditor.putBoolean(key, value) })

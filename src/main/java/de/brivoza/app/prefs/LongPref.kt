/*
 * Long delegate over BasePref; an absent key reads as default, which is zero unless given.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences

class LongPref(prefs: SharedPreferences, key: String, default: Long = 0L) : BasePref<Long>(prefs, key, { preferences, key -> preferences.getLong(key, default) }, { preferencesEditor, key, value -> preferencesEditor.putLong(key, value) })

/*
 * String? delegate over BasePref; an absent key reads as default, which is null unless given.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences

class NullableStringPref(prefs: SharedPreferences, key: String, default: String? = null) : BasePref<String?>(prefs, key, { preferences, key -> preferences.getString(key, default) }, { preferencesEditor, key, value -> preferencesEditor.putString(key, value) })

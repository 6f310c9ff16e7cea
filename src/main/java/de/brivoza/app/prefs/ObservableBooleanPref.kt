/*
 * Boolean counterpart of BoolPref, built on ObservablePref instead of BasePref; an absent key
 * reads as default, which is false unless given.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences

@Suppress("MemberVisibilityCanBePrivate")
class ObservableBooleanPref(prefs: SharedPreferences, key: String, default: Boolean = false) : ObservablePref<Boolean>(prefs, key, { preferences, key -> preferences.getBoolean(key, default) }, { preferencesEditor, key, value -> preferencesEditor.putBoolean(key, value) })

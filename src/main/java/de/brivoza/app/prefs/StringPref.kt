/*
 * Supplies BasePref with a String reader and writer; the non-null assertion makes each read a
 * String, not String?.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences

class StringPref(prefs: SharedPreferences, key: String, default: String = "")
    : BasePref<String>(
        prefs,
        key,
        { p, k -> p.getString(k, default)!! },
        { edit, k, v -> edit.putString(k, v) }
)

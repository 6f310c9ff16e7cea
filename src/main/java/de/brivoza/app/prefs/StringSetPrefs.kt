/*
 * Supplies BasePref with a string-set reader and writer, falling back to the given default set,
 * which is empty unless specified.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences

import java.util.HashSet

class StringSetPrefs(prefs: SharedPreferences, key: String, default: Set<String> = HashSet())
: BasePref<Set<String>>(prefs, key,
        {p, k -> p.getStringSet(k, default)!!},
        { edit, k, s -> edit.putStringSet(k, s)}
)

/*
 * Stores a Currency under one preference key as toJson text, handled through ObservablePref.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences
import de.brivoza.app.model.firebase.currencies.Currency
import de.brivoza.app.util.helper.CurrencyHelper

class ObservableCurrencyPref(prefs: SharedPreferences, key: String) :
        ObservablePref<Currency>(
                prefs,
                key,
                { p, k -> CurrencyHelper.getCurrencyFromPref(p.getString(k, null)) },
                { e, k, v -> e.putString(k, v.toJson()) })

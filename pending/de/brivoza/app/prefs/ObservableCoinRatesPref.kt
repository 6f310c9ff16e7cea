/*
 * Stores CoinRates under one preference key as toJson text and decodes it back with toCoinRates.
 */
package de.brivoza.app.prefs

import android.content.SharedPreferences
import de.brivoza.app.firebase.payment.CoinRates
import de.brivoza.app.firebase.payment.toCoinRates

class ObservableCoinRatesPref(prefs: SharedPreferences, key: String) : ObservablePref<CoinRates>(prefs, key,
        { prefs, key -> val base64 = prefs.getString(key, "")!!
            /**
             * If toCoinRates returns null, the read falls back to a default CoinRates.
             */
            toCoinRates(base64) ?: CoinRates()
        }, { editor, key, value -> editor.putString(key, value.toJson()) })

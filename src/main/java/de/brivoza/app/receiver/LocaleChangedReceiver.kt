/*
 * Re-detects the device language on a locale broadcast and stores it in LanguageSettings if it
 * changed. For a logged-in user it then starts a PutUserCall with the new locale, records the
 * locale in UserPrefs and may reset the currency. Each callback passed to run does nothing, so the
 * server update is neither checked nor retried.
 */
package de.brivoza.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import currency.CurrencyDefaults
import de.brivoza.app.model.api.user.PutUserRequest
import app.locale.LanguageSettings
import app.user.UserPrefs
import app.api.user.PutUserCall

class LocaleChangedReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LanguageSettings.let {
            val detectedLanguage = it.detectLanguage()
            // TextUtils.equals treats two nulls as equal, so the setter runs only when the
            // detected value really differs.
            if (!TextUtils.equals(detectedLanguage, LanguageSettings.language)) {
                LanguageSettings.language = detectedLanguage
            }
        }
        if (UserPrefs.INSTANCE.userLoggedIn) {
            PutUserCall(PutUserRequest(locale = LanguageSettings.language)).run(UnitCallback, PutUserResultCallback, ResultCallback)
            // The locale is stored locally whatever the request's outcome, because ResultCallback
            // ignores failures.
            UserPrefs.LOCALE.setValue(UserPrefs.INSTANCE, UserPrefs.`$$delegatedProperties`[15], LanguageSettings.language)
            // The currency falls back to CurrencyDefaults.default only while CURRENCY_SET is
            // false, so a currency the user already chose is kept.
            if (UserPrefs.INSTANCE.userLoggedIn && !UserPrefs.CURRENCY_SET.getValue(UserPrefs.INSTANCE, UserPrefs.`$$delegatedProperties`[26])) {
                UserPrefs.CURRENCY.set(CurrencyDefaults.default)
            }
        }
    }
}

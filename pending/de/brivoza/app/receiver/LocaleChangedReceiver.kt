package de.brivoza.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import currency.CurrencyDefaults
import de.brivoza.app.model.api.user.PutUserRequest
import app.locale.LanguageSettings
import app.user.UserPrefs
import user.PutUserCall

class LocaleChangedReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        LanguageSettings.let {
            val detectedLanguage = it.detectLanguage()
            // Settings are written only when the detected language differs, so a repeated
            // broadcast with the same locale changes nothing locally.
            if (!TextUtils.equals(detectedLanguage, LanguageSettings.language)) {
                LanguageSettings.language = detectedLanguage
                LanguageSettings.setLanguage(detectedLanguage)
            }
        }
        if (UserPrefs.isUserLoggedIn) {
            // The server gets the language on every locale broadcast while logged in, even if it
            // didn't change; the result and any error are ignored.
            PutUserCall(PutUserRequest(language = LanguageSettings.language)).run(UnitCallback, PutUserResultCallback, ResultCallback)
            UserPrefs.LOCALE = LanguageSettings.language
            // The default currency is applied only if the user never set one.
            if (UserPrefs.isUserLoggedIn && !UserPrefs.CURRENCY_SET) {
                UserPrefs.CURRENCY = CurrencyDefaults.default
            }
        }
    }
}

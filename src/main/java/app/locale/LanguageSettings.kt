/*
 * Picks the app language from the device's primary locale, limited to a fixed set of codes with
 * English as fallback. It sends the current value to the server and posts it on this event bus
 * when that update succeeds.
 */
package app.locale

import android.os.Build
import app.api.user.PutUserCall
import events.EventBus
import de.brivoza.app.model.api.user.PutUserRequest
import de.brivoza.app.ui.CCApp

object LanguageSettings : EventBus<String?>(23) {

    fun detectLanguage(): String {
        val loc = CCApp.appContext().resources.configuration.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.locales.get(0)
            } else {
                @Suppress("DEPRECATION") it.locale
            }
        }
        @Suppress("DEPRECATION")
        val code = loc.language.lowercase()
        return when (code) {
            "bs", "cs", "da", "de", "el", "es", "fi", "fr", "hu", "it", "ja", "lt", "lv", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sv", "tr", "uk" -> code
            else -> "en"
        }
    }

    /**
     * Detected once when the object initialises; assigning it does not reach the server until
     * syncLanguageToServer is called.
     */
    var language = detectLanguage()

    fun syncLanguageToServer() {
        PutUserCall(PutUserRequest(locale = language)).run(
            onStart = {},
            onSuccess = { postEvent(language) },
            onError = {}
        )
    }
}

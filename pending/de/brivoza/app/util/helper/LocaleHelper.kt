/*
 * Tracks the app's language as one of a fixed set of two-letter codes and tells subscribed
 * observers when it changes. getLanguage reads the first locale from the application's resource
 * configuration and maps it to a supported code, or to English if it is not supported. localeCode
 * is seeded from getLanguage when the object is first accessed, and it is the shared value that
 * the other two methods read and write. setCurrentLocaleCode replaces that value and notifies only
 * on a real change. requestLocale sends the current value in a user edit request and re-notifies
 * observers with the same code from one of the request's callbacks.
 */
package de.brivoza.app.util.helper

import android.os.Build

import de.brivoza.app.api.user.EditUserRequest
import de.brivoza.app.model.api.user.PutUserRequest
import de.brivoza.app.ui.CCApp
import de.brivoza.app.util.observers.SyncedObservable
import de.brivoza.app.util.observers.SyncedObserver

/**
 * Lowercase two-letter language codes, matched against the lowercased Locale.language; English
 * also serves as the fallback in getLanguage.
 */
const val LOCALE_CODE_GERMAN = "de"
const val LOCALE_CODE_ENGLISH = "en"
const val LOCALE_CODE_DUTCH = "nl"
const val LOCALE_CODE_SPANISH = "es"
const val LOCALE_CODE_PORTUGUESE = "pt"
const val LOCALE_CODE_ITALIAN = "it"
const val LOCALE_CODE_FRENCH = "fr"
const val LOCALE_CODE_CZECH = "cs"
const val LOCALE_CODE_BOSNIAN = "bs"
const val LOCALE_CODE_RUSSIAN = "ru"
const val LOCALE_CODE_SWEDISH = "sv"
const val LOCALE_CODE_TURKISH = "tr"
const val LOCALE_CODE_POLISH = "pl"
const val LOCALE_CODE_NORWEGIAN = "no"
const val LOCALE_CODE_DANISH = "da"
const val LOCALE_CODE_UKRAINIAN = "uk"
const val LOCALE_CODE_FINNISH = "fi"
const val LOCALE_CODE_SLOVAK = "sk"
const val LOCALE_CODE_ROMANIAN = "ro"
const val LOCALE_CODE_HUNGARIAN = "hu"
const val LOCALE_CODE_GREEK = "el"
const val LOCALE_CODE_LATVIAN = "lv"
const val LOCALE_CODE_LITHUANIAN = "lt"
const val LOCALE_CODE_JAPANESE = "ja"

/**
 * This class helps to handle with device locale
 */
object LocaleHelper : SyncedObservable<SyncedObserver<String>, String>() {

    /**
     * Last known value of the locale language code
     */
    var localeCode = getLanguage()


    /**
     * Returns the device's current language code
     */
    fun getLanguage(): String {
        val resources = CCApp.app.resources
        val config = resources.configuration

        // From API 24 the configuration holds a locale list whose index 0 is the user's top
        // preference, and older versions expose only the single deprecated locale field.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            config.locale
        }

        // Only the languages listed below are passed through. For example, a device locale of
        // pt_BR gives "pt", while "zh" matches no branch and yields "en". A new language therefore
        // needs both a constant and a branch here.
        return when (locale.language.toLowerCase()) {
            LOCALE_CODE_GERMAN -> LOCALE_CODE_GERMAN
            LOCALE_CODE_DUTCH -> LOCALE_CODE_DUTCH
            LOCALE_CODE_SPANISH -> LOCALE_CODE_SPANISH
            LOCALE_CODE_PORTUGUESE -> LOCALE_CODE_PORTUGUESE
            LOCALE_CODE_ITALIAN -> LOCALE_CODE_ITALIAN
            LOCALE_CODE_FRENCH -> LOCALE_CODE_FRENCH
            LOCALE_CODE_CZECH -> LOCALE_CODE_CZECH
            LOCALE_CODE_BOSNIAN -> LOCALE_CODE_BOSNIAN
            LOCALE_CODE_RUSSIAN -> LOCALE_CODE_RUSSIAN
            LOCALE_CODE_SWEDISH -> LOCALE_CODE_SWEDISH
            LOCALE_CODE_TURKISH -> LOCALE_CODE_TURKISH
            LOCALE_CODE_POLISH -> LOCALE_CODE_POLISH
            LOCALE_CODE_NORWEGIAN -> LOCALE_CODE_NORWEGIAN
            LOCALE_CODE_DANISH -> LOCALE_CODE_DANISH
            LOCALE_CODE_UKRAINIAN -> LOCALE_CODE_UKRAINIAN
            LOCALE_CODE_FINNISH -> LOCALE_CODE_FINNISH
            LOCALE_CODE_SLOVAK -> LOCALE_CODE_SLOVAK
            LOCALE_CODE_ROMANIAN -> LOCALE_CODE_ROMANIAN
            LOCALE_CODE_LATVIAN -> LOCALE_CODE_LATVIAN
            LOCALE_CODE_LITHUANIAN -> LOCALE_CODE_LITHUANIAN
            LOCALE_CODE_GREEK -> LOCALE_CODE_GREEK
            LOCALE_CODE_HUNGARIAN -> LOCALE_CODE_HUNGARIAN
            LOCALE_CODE_JAPANESE -> LOCALE_CODE_JAPANESE
            else -> LOCALE_CODE_ENGLISH
        }
    }

    /**
     * Sets [localeCode] and notifies the observers if it has changed
     */
    fun setCurrentLocaleCode(localeCode: String) {
        // Repeated calls with the same code are ignored, so setting "de" twice notifies observers
        // only once.
        if (localeCode == this.localeCode) {
            return
        }

        // The field is assigned before notifying, so observers that read LocaleHelper.localeCode
        // during notification already see the new value.
        this.localeCode = localeCode
        notifyObservers(localeCode)
    }

    /**
     * Sends [localeCode] as the user's locale and notifies the observers on success
     */
    fun requestLocale() {
        // The request reads localeCode at call time, so setCurrentLocaleCode must run first if a
        // new value is to be sent. Notifying directly is needed because setCurrentLocaleCode would
        // skip an unchanged value.
        EditUserRequest(PutUserRequest(localeCode = localeCode)).run({}, {
            //notifyObservers with the same value to force the notification
            notifyObservers(localeCode)
        }, {})
    }

}

/*
 * Chooses the Currency the app uses, from saved preference JSON, the device locale, or a Euro
 * fallback. getCurrencyForLocale reads RealmCurrenciesManager.currenciesMap. initCurrencyOnLogin
 * calls it only after a CurrenciesRequest succeeds, and onLocaleChange calls it only for a
 * logged-in user with no currency set. Both store the result in UserPrefs.currency.
 */
package de.brivoza.app.util.helper

import android.util.Log
import de.brivoza.app.db.RealmCurrenciesManager
import de.brivoza.app.firebase.currencies.CurrenciesRequest
import de.brivoza.app.model.firebase.currencies.Currency
import de.brivoza.app.prefs.user.UserPrefs
import java.util.Locale

object CurrencyHelper {

    const val CURRENCY_CODE_EUR = "EUR"
    const val CURRENCY_CODE_USD = "USD"

    fun getCurrencyFromPref(json: String?): Currency = Currency.fromJson(json) ?: DEFAULT_CURRENCY

    fun getCurrencyForLocale(): Currency {
        val locale = Locale.getDefault()
        // getInstance throws IllegalArgumentException for a locale without a supported country,
        // such as a language-only locale, so that case falls back like an unknown code.
        val currencyCode = try {
            java.util.Currency.getInstance(locale)?.currencyCode
        } catch (e: IllegalArgumentException) {
            null
        }
        val currenciesMap = RealmCurrenciesManager.currenciesMap
        // Fallback order is the locale's code in the map, then EUR in the map, then
        // DEFAULT_CURRENCY. For example, a JPY locale missing from the map yields the stored EUR
        // entry.
        return currencyCode?.let { currenciesMap[it] } ?: currenciesMap[CURRENCY_CODE_EUR] ?: DEFAULT_CURRENCY
    }

    fun getCurrencies(): List<Currency> = currenciesList

    // If there are no currencies, add the default currency
    private val currenciesList: List<Currency>
        get() {
            val list = RealmCurrenciesManager.currenciesList

            // An empty result gets DEFAULT_CURRENCY added, so getCurrencies returns at least one
            // entry.
            if (list.isEmpty()) {
                list.add(DEFAULT_CURRENCY)
            }

            return list
        }

    val DEFAULT_CURRENCY: Currency
        get() = Currency(CURRENCY_CODE_EUR, "Euro", 1.0, System.currentTimeMillis(), "\u20ac")

    fun initCurrencyOnLogin() {
        CurrenciesRequest().run(
                onStart = {},
                onSuccess = {
                    val currency = getCurrencyForLocale()
                    UserPrefs.currency.set(currency)
                },
                onError = {
                    Any()
                })
    }

    fun onLocaleChange() {
        // if not logged in or currency already set, don't overwrite
        if (!UserPrefs.userLoggedIn || UserPrefs.currencyIsSet) {
            return
        }

        // set the currency of the current locale
        UserPrefs.currency.set(getCurrencyForLocale())
    }

    fun requestCurrencies() {
        requestCurrencies({}, {}, {})
    }

    fun requestCurrencies(onStart: () -> Unit,
                          onSuccess: (Map<String, Currency>) -> Unit,
                          onError: (Throwable) -> Unit) {
        CurrenciesRequest().run(
                onStart = onStart,
                onSuccess = onSuccess,
                onError = onError)
    }

    fun getCurrencyOrder(currencyCode: String): Int {
        // Sort key that puts EUR first and USD second, with every other code tied after them.
        val currencyOrder = when (currencyCode) {
            CURRENCY_CODE_EUR -> 0
            CURRENCY_CODE_USD -> 1
            else -> 2
        }

        Log.d("__ORDER", "code: $currencyCode, order: $currencyOrder")

        return currencyOrder
    }
}

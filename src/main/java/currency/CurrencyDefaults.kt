package currency

import app.cities.CurrencyCacheKt
import de.brivoza.app.model.firebase.currencies.Currency
import de.brivoza.app.model.firebase.currencies.RealmCurrency
import io.realm.Realm
import java.util.Locale

/**
 * The currency a user has until they choose one in the settings.
 */
object CurrencyDefaults {

    /**
     * The currency of the device's locale when the currency cache holds it, else the cached euro,
     * else the built-in euro. Each read builds a new instance. A locale without a country has no
     * currency, and java.util.Currency.getInstance throws for it.
     */
    val default: Currency
        get() {
            val code = try {
                java.util.Currency.getInstance(Locale.getDefault()).currencyCode
            } catch (e: IllegalArgumentException) {
                "EUR"
            }
            return findCached(code) ?: findCached("EUR")
                ?: Currency("EUR", "Euro", 1.0, System.currentTimeMillis(), "\u20ac", 0)
        }

    private fun findCached(code: String): Currency? = synchronized(CurrencyCacheKt.lock) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(RealmCurrency::class.java).equalTo("code", code).findFirst()
                ?.let { Currency(it.code, it.name, it.rateToEur, it.rateUpdated, it.symbol, it.order) }
        }
    }
}

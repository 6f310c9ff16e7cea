/*
 * Stores the currency list in Realm and serves it as a code-sorted list, a map keyed by code, or a
 * single lookup. All access is serialized on the private CURRENCIES_LOCK.
 */
package de.brivoza.app.db

import de.brivoza.app.model.firebase.currencies.Currency
import de.brivoza.app.model.firebase.currencies.RealmCurrency
import io.realm.Realm
import io.realm.Sort

object RealmCurrenciesManager {

    private val CURRENCIES_LOCK = Any()

    /**
     * Unlike the other managers' writes, an empty list is not skipped, so it clears all stored
     * currencies.
     */
    fun writeCurrencies(currencies: List<Currency>) =
            synchronized(CURRENCIES_LOCK) {
                Realm.getDefaultInstance().use { it.executeTransaction { realm ->
                    realm.delete(RealmCurrency::class.java)
                    currencies.forEach { realm.insertOrUpdate(it.toRealm()) }
                } }
            }

    /**
     * Only the values are written; the map keys are discarded and each currency's own code is what
     * gets stored.
     */
    fun writeCurrencies(currencies: Map<String, Currency>) =
            writeCurrencies(currencies.map { it.value }.toMutableList())

    fun getCurrenciesList(): List<Currency> =
            synchronized(CURRENCIES_LOCK) {
                Realm.getDefaultInstance().where(RealmCurrency::class.java)
                        .findAllSorted("code", Sort.ASCENDING)
                        .map { it.toCurrency() }.toMutableList()
            }

    fun getCurrenciesMap(): Map<String, Currency> =
            synchronized(CURRENCIES_LOCK) {
                Realm.getDefaultInstance().where(RealmCurrency::class.java).findAll()
                        .map { it.toCurrency() }.associateBy { it.code }
            }

    fun findCurrency(code: String): Currency? =
            synchronized(CURRENCIES_LOCK) {
                Realm.getDefaultInstance().use { it.where(RealmCurrency::class.java).equalTo("code", code).findFirst()?.toCurrency() }
            }

    /**
     * Returns default when no stored currency has this code.
     */
    fun findCurrency(code: String, default: Currency): Currency = findCurrency(code) ?: default
}

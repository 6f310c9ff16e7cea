/*
 * Reads the currencies node from Firebase, keeps complete synced entries keyed by code, and writes
 * them to Realm through the FirebaseRequest query, parse and sync hooks.
 */
package de.brivoza.app.firebase.currencies

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Query
import de.brivoza.app.db.RealmCurrenciesManager
import de.brivoza.app.firebase.FirebaseManager
import de.brivoza.app.firebase.FirebaseRequest
import de.brivoza.app.model.firebase.currencies.Currency
import de.brivoza.app.model.firebase.currencies.CurrencyKt

class CurrenciesRequest : FirebaseRequest<MutableMap<String, Currency>>() {

    override fun getData(snapshot: DataSnapshot): MutableMap<String, Currency> =
            snapshot.children
                .map { CurrencyKt.toCurrency(it) }
                .filter {
                    // A currency is dropped if its name or symbol is blank or it is not synced;
                    // associateBy keeps the last entry when two share a code.
                    it.name.isNotBlank()
                            && it.symbol.isNotBlank()
                            && it.isSynced
                }.associateBy { it.code }
            .toMutableMap()

    override fun createQuery(): Query = FirebaseManager.currenciesRef

    override fun sync(data: MutableMap<String, Currency>) {
        RealmCurrenciesManager.writeCurrencies(data)
    }
}

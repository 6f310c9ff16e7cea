/*
 * Realm write that deletes stored transactions by their removed ids, then upserts the changed ones
 * in their Realm form, each step only when its flag is set.
 */
package app.cities

import de.brivoza.app.model.common.statistics.RealmTransaction
import de.brivoza.app.model.common.statistics.Transaction

import io.realm.Realm

import java.util.HashSet

class SyncTransactionsTransaction constructor(private val deleteRemoved: Boolean, private val removedTransactionIds: List<String>, private val saveChanged: Boolean, private val changedTransactions: HashSet<Transaction>) : Realm.Transaction {
  override fun execute(realm: Realm) {

    // delete all removed transaction using a batch
    if (deleteRemoved) {
      realm.where(RealmTransaction::class.java).`in`("id", removedTransactionIds.toTypedArray()).findAll().deleteAllFromRealm()
    }
    // This runs after the delete, so an id that is both removed and changed ends up stored.
    if (saveChanged) {
      realm.copyToRealmOrUpdate(changedTransactions.map { transaction -> transaction.toRealm() })
    }
  }
}

package db

import io.realm.Realm
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Runs the change in a Realm transaction on the io scheduler; the caller does not wait for it.
 */
fun realmAsync(transaction: (Realm) -> Unit) {
    Completable.fromAction { Realm.getDefaultInstance().use { realm -> realm.executeTransaction { transaction(it) } } }
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
}

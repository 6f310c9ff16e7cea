/*
 * Turns a page snapshot into a stream that emits a single list of all its children's models; a
 * snapshot with no children gives an empty list.
 */
package de.brivoza.app.firebase

import com.google.firebase.database.DataSnapshot
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class PagedSnapshotToList<T>(
        val listener: FirebasePagedListener<T>
): Function<DataSnapshot, Observable<List<T>>> {

    override fun apply(it: DataSnapshot) = Observable.fromIterable(it.children)
            .map(PagedChildMapper(this))
            .toList().toObservable()!!

}

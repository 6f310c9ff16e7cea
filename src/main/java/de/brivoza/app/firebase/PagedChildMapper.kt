/*
 * Maps one child snapshot to a model using the owning listener's getModel.
 */
package de.brivoza.app.firebase

import com.google.firebase.database.DataSnapshot
import io.reactivex.functions.Function

internal class PagedChildMapper<T>(
        val parent: PagedSnapshotToList<T>
): Function<DataSnapshot, T> {

    override fun apply(it: DataSnapshot) = parent.listener.getModel(it)

}

/*
 * Pairs a Firebase query with a conversion from snapshot to model.
 */
package de.brivoza.app.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Query

interface FirebaseBaseRequest<T> {
    fun getReference(): Query
    fun getModel(snapshot: DataSnapshot): T
}

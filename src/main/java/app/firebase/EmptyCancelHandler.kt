package app.firebase

import com.google.firebase.database.DatabaseError

/**
 * The onCancelled half of a CancelableCallback for reads whose cancellation needs no handling.
 */
object EmptyCancelHandler : (DatabaseError) -> Unit {

    override fun invoke(error: DatabaseError) {
    }
}

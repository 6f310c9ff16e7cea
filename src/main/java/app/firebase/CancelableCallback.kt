package app.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/**
 * A database listener made of two functions: each event goes to its own function, as with
 * ValueEventListener(onDataChange, onCancelled) in de.brivoza.app.util.extension.
 */
class CancelableCallback(
    private val onDataChange: (DataSnapshot) -> Unit,
    private val onCancelled: (DatabaseError) -> Unit
) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        onDataChange.invoke(dataSnapshot)
    }

    override fun onCancelled(databaseError: DatabaseError) {
        onCancelled.invoke(databaseError)
    }
}

package app.firebase

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

/**
 * A database listener made of two functions, the one that ValueEventListener(onDataChange,
 * onCancelled) builds.
 */
class CancelableCallback(
    onDataChange: (DataSnapshot) -> Unit,
    onCancelled: (DatabaseError) -> Unit
) : ValueEventListener by de.brivoza.app.util.extension.ValueEventListener(onDataChange, onCancelled)

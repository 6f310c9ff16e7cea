/*
 * Stores the current time at the Firebase database reference built from both user ids whenever
 * init runs.
 */
package de.brivoza.app.viewingProfile

import com.google.firebase.database.DatabaseReference
import de.brivoza.app.firebase.FirebaseManager

class UserViewProfileRequest(userId: String, userIdWithWhom: String) {

    val query: DatabaseReference = FirebaseManager.getUserViewProfileRef(userId, userIdWithWhom)
    fun init() {
        // Writes epoch milliseconds from the device clock and replaces any value already stored
        // there.
        query.setValue(System.currentTimeMillis())
            .addOnSuccessListener { }
}
}

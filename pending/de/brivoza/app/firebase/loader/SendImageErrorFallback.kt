/*
 * Error callback for sending a message: an error whose text is exactly "Delete message" removes
 * the message from Realm and the in-memory list, and any other error marks it with status 2.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.db.XRealmMessageManager
import de.brivoza.app.model.common.message.Message

internal class SendImageErrorFallback(private val message: Message) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Kotlin's nullable equals is null-safe, so an error without text takes the else branch.
        if (e.message.equals("Delete message")) {
            XRealmMessageManager.delete(message)
            XMessageLoader.messages.remove(message)
        } else {
            message.sentStatus = 2
            XMessageLoader.insertOrUpdate(message)
            XRealmMessageManager.insertOrUpdate(message)
        }
    }
}

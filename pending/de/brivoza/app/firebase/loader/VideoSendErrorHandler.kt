/*
 * Send-error callback: a Throwable whose message is exactly "Delete message" removes the message
 * from Realm and the loader's list, while any other error marks it sentStatusSynced 2 and saves it
 * in both.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.db.XRealmMessageManager
import de.brivoza.app.model.common.message.Message

internal class VideoSendErrorHandler(private val message: Message) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        if (e.message == "Delete message") {
            XRealmMessageManager.delete(message)
            XMessageLoader.messages.remove(message)
        } else {
            message.sentStatusSynced = 2L
            XMessageLoader.insertOrUpdate(message)
            XRealmMessageManager.insertOrUpdate(message)
        }
    }
}

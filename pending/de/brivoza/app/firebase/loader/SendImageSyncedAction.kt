/*
 * Action that only sets the message's sentStatusSynced to 1 in memory.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.model.common.message.Message

internal class SendImageSyncedAction(private val message: Message) : () -> Unit {

    override fun invoke() {
        message.sentStatusSynced = 1
    }
}

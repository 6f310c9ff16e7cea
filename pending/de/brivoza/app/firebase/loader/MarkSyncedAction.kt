/*
 * Sets the wrapped message's sentStatusSynced to 1 when invoked; nothing is saved here.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.model.common.message.Message

internal class MarkSyncedAction(private val message: Message) : () -> Unit {
    override fun invoke() {
        message.sentStatusSynced = 1L
    }

}

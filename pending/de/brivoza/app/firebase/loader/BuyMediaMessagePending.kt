/*
 * Sets the message's purchase status to 1, between failed (0) and completed (2), and saves it.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.db.XRealmMessageManager
import de.brivoza.app.model.common.message.Message

internal class BuyMediaMessagePending(private val message: Message) : () -> Unit {

    override fun invoke() {
        message.extras.purchaseStatus = 1L
        XRealmMessageManager.insertOrUpdate(this.message)
    }
}

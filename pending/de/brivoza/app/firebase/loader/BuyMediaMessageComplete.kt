/*
 * Purchase success callback: it sets the message's purchase status to 2 and saves it, ignoring the
 * result argument.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.db.XRealmMessageManager
import de.brivoza.app.model.common.message.Message

internal class BuyMediaMessageComplete(private val message: Message) : (Any) -> Unit {

    override fun invoke(ignored: Any) {
        this.message.extras.purchaseStatus = 2L
        XRealmMessageManager.insertOrUpdate(this.message)
    }
}

/*
 * Purchase failure callback: it resets the purchase status to 0 and saves the message, then
 * forwards the error to isPurchased, so that handler runs after the reset is stored.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.api.ApiException
import de.brivoza.app.db.XRealmMessageManager
import de.brivoza.app.model.common.message.Message

internal class BuyMediaMessageFailed(
        private val message: Message,
        private val isPurchased: (ApiException) -> Unit

) : (ApiException) -> Unit {

    override fun invoke(e: ApiException) {
        this.message.extras.purchaseStatus = 0L
        XRealmMessageManager.insertOrUpdate(this.message)
        this.isPurchased(e)
    }
}

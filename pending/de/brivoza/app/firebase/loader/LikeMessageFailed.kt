/*
 * Like failure callback: it sets the message back to not liked and saves it, then forwards the
 * error to onError after the save.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.api.ApiException
import de.brivoza.app.db.XRealmMessageManager
import de.brivoza.app.model.common.message.Message

internal class LikeMessageFailed(
        private val msg: Message,
        private val onError: (ApiException) -> Unit
) : (ApiException) -> Unit {

    override fun invoke(e: ApiException) {
        this.msg.extras.liked = false
        XRealmMessageManager.insertOrUpdate(this.msg)
        this.onError(e)
    }
}

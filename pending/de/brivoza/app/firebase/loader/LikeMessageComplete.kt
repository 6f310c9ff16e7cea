/*
 * Like success callback: it marks the message liked and saves it, ignoring the result argument
 * passed in.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.db.XRealmMessageManager
import de.brivoza.app.model.common.message.Message

internal class LikeMessageComplete(private val msg: Message) : (Any) -> Unit {

    override fun invoke(ignored: Any) {
        this.msg.extras.liked = true
        XRealmMessageManager.insertOrUpdate(this.msg)
    }
}

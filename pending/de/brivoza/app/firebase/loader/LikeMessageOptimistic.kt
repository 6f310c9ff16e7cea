/*
 * Marks the message liked in memory only; this class saves nothing.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.model.common.message.Message

internal class LikeMessageOptimistic(private val msg: Message) : () -> Unit {

    override fun invoke() {
        this.msg.extras.liked = true
    }
}

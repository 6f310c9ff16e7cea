/*
 * Hands each message an Rx stream emits to XMessageLoader.insertOrUpdate, which adds or updates
 * it.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.model.common.message.Message
import io.reactivex.functions.Consumer

internal object InsertMessageConsumer : Consumer<Message> {

    override fun accept(it: Message) {
        XMessageLoader.insertOrUpdate(it)
    }
}

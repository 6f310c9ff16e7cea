/*
 * Rx consumer that passes each received message to XMessageLoader.insertOrUpdate, exactly as
 * InsertMessageConsumer does.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.model.common.message.Message
import io.reactivex.functions.Consumer

internal object LocalItemInsertConsumer : Consumer<Message> {
    override fun accept(it: Message) {
        XMessageLoader.insertOrUpdate(it)
    }
}

/*
 * Rx consumer handing each emitted message to XMessageLoader.insertOrUpdate;
 * SendImageResultHandler subscribes it on the main thread.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.model.common.message.Message
import io.reactivex.functions.Consumer

internal object MessageInsertConsumer : Consumer<Message> {

    override fun accept(it: Message) {
        XMessageLoader.insertOrUpdate(it)
    }
}

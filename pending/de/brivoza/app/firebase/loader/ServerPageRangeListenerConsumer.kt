/*
 * Consumer that ignores the message list and stores its listener on the shared PageInfo, which
 * lets later stages reach the listener for that range.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.firebase.MessageRangeListener
import de.brivoza.app.model.common.message.Message
import io.reactivex.functions.Consumer

internal class ServerPageRangeListenerConsumer(
        private val pageInfo : XMessageLoader.PageInfo,
        private val listener: MessageRangeListener
) : Consumer<List<Message>> {

    override fun accept(it: List<Message>) {
        pageInfo.rangeListener = listener
    }
}

/*
 * Rx mapper that ignores the received message list and returns the PageInfo it was built with.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.model.common.message.Message
import io.reactivex.functions.Function

internal class ServerPageInfoMapper(
        private val pageInfo : XMessageLoader.PageInfo
) : Function<List<Message>, XMessageLoader.PageInfo> {

    override fun apply(it: List<Message>) = pageInfo
}

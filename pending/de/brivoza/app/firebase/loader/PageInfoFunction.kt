/*
 * Rx mapping function that ignores the message list it receives and always returns the page info
 * given at construction.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.model.common.message.Message
import io.reactivex.functions.Function

internal class PageInfoFunction(private val pageInfo: XMessageLoader.PageInfo) : Function<MutableList<Message>, XMessageLoader.PageInfo> {
    override fun apply(it: MutableList<Message>): XMessageLoader.PageInfo {
        return pageInfo
    }

}

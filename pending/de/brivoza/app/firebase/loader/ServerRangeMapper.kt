/*
 * Mapper that turns the fetched server messages into the PageInfo's serverRange, anchored at
 * XMessageLoader.serverCreatedAnchor, and returns that same PageInfo.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import de.brivoza.app.model.common.message.Message
import io.reactivex.functions.Function

internal class ServerRangeMapper(
        private val pageInfo: XMessageLoader.PageInfo
) : Function<List<Message>, XMessageLoader.PageInfo> {

    override fun apply(items: List<Message>): XMessageLoader.PageInfo {
        Log.d("__PAGE", "requestServerRange() items: ${items.size}, $items")
        // Replaces any earlier serverRange on this PageInfo.
        pageInfo.serverRange = XMessageLoader.Range(XMessageLoader.serverCreatedAnchor, items)
        return pageInfo
    }
}

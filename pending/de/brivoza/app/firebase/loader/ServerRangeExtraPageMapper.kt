/*
 * Flat-map step that decides whether a server range needs one more page. When the flag is set, it
 * queries PAGE_SIZE messages for the current chat and user, starting from the range's from value.
 * Otherwise it passes the PageInfo straight through.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import de.brivoza.app.firebase.MessagePageRangeQueryRequest
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class ServerRangeExtraPageMapper(
        private val shouldRequestExtraPage: Boolean,
        private val pageInfo: XMessageLoader.PageInfo
) : Function<XMessageLoader.PageInfo, Observable<XMessageLoader.PageInfo>> {

    override fun apply(it: XMessageLoader.PageInfo): Observable<XMessageLoader.PageInfo> {

        return if (shouldRequestExtraPage) {

            Log.d("__PAGE", "requestServerRange() shouldRequestExtraPage: $shouldRequestExtraPage")

            // Reads the constructor's pageInfo, not the argument it. The query result is
            // discarded, and that same PageInfo is emitted once the query emits.
            val from = pageInfo.serverRange.from

            MessagePageRangeQueryRequest(
                    chatId = XMessageLoader.chatId,
                    userId = XMessageLoader.userId,
                    fromOrTo = from,
                    size = XMessageLoader.PAGE_SIZE)
                    .observe()
                    .map { pageInfo }

        } else {

            Log.d("__PAGE", "requestServerRange() shouldRequestExtraPage: $shouldRequestExtraPage")

            Observable.just(pageInfo)
        }
    }
}

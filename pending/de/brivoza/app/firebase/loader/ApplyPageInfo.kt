/*
 * Applies one loaded page to the shared XMessageLoader state in a fixed order: removals first,
 * then changes, then the server anchor and range listener. Last, it clamps the local anchor so it
 * never exceeds the server anchor.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import io.reactivex.functions.Consumer

internal object ApplyPageInfo : Consumer<XMessageLoader.PageInfo> {

    override fun accept(page: XMessageLoader.PageInfo) {
        page.removedItems.map { XMessageLoader.removeMessage(it) }
        page.changedItems.map { XMessageLoader.insertOrUpdate(it) }
        page.rangeListener?.let {
            // The anchor sits one below the page's first server item, but never under RANGE_START;
            // for example, from 50 gives 49 unless RANGE_START is higher.
            XMessageLoader.serverCreatedAnchor = (page.serverRange.from - 1).coerceAtLeast(XMessageLoader.RANGE_START)
            XMessageLoader.rangeListeners += it
        }

        XMessageLoader.localCreatedAnchor = XMessageLoader.serverCreatedAnchor.coerceAtMost(XMessageLoader.localCreatedAnchor)

        Log.d("__PAGE", """
            page info
            local: ${page.localItems.size}, ${page.localRange}, anchor: ${XMessageLoader.localCreatedAnchor}
            server: ${page.serverItems.size}, ${page.serverRange}, anchor: ${XMessageLoader.serverCreatedAnchor}
            changes: changed: ${page.changedItems.size}, removed: ${page.removedItems.size}
            localMessages: ${XMessageLoader.localMessages.size}
        """.trimIndent())
        Log.d("__PAGE", "new size: ${XMessageLoader.messages.size}, new ranges: ${XMessageLoader.rangeListeners.size}")
    }
}

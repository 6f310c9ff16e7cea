package de.brivoza.app.firebase.loader

import android.util.Log
import de.brivoza.app.firebase.MessageRangeListener
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.util.extension.getCurrentThreadId
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Diffs one server page against local messages whose created time lies in from..to, both ends
 * inclusive, so from=10, to=20 keeps 10 and 20.
 */
internal class ServerPageConsumer(
        private val pageInfo : XMessageLoader.PageInfo,
        private val from: Long,
        private val to: Long,
        private val listener: MessageRangeListener
) : Consumer<List<Message>> {

    override fun accept(serverItems: List<Message>) {

        Log.d("__PAGE", "requestServerPage() id: ${getCurrentThreadId()} in range: ${pageInfo.serverRange}")

        // Stored before the diff, so the page keeps the raw server list even when nothing differs.
        pageInfo.serverItems = serverItems

        // Keyed by messageId; when the server list repeats an id, the later item wins.
        val serverItemsMap = serverItems.associateBy({it.messageId}, {it})

        // Range selection, diff and local removal share one lock, so other LOCK holders never see
        // half-updated localMessages.
        synchronized(XMessageLoader.LOCK) {

            // filter all local messages that are inside the current page range
            val localMessagesInRange = XMessageLoader.localMessages.values
                    .filter { !(from > it.created || to < it.created) }
                    .toSet()

            // Messages that are removed from server
            localMessagesInRange
                    // skip local messages that are still being sent or failed to send
                    .filter { it.sentStatus != 2L && it.sentStatus != 1L }
                    // filter all previous local messages that are not on the server
                    .filter { serverItemsMap[it.messageId] == null }
                    .forEach { pageInfo.removedItems.add(it) }

            // Messages that are changed from server
            serverItems
                    // filter messages of the server that are different from the local saved
                    .filter { !it.completelyEquals(XMessageLoader.localMessages[it.messageId]) }
                    .forEach { pageInfo.changedItems.add(it) }

            // Remove the sent local messages of the current page range from the local store
            localMessagesInRange
                    .filter { it.sentStatus == 0L }
                    .forEach { XMessageLoader.localMessages.remove(it.messageId) }
        }

        // Each accept call adds a fresh pair of subscriptions.
        Observable.merge(listener.addedObservable, listener.changedObservable, listener.movedObservable).subscribe(ServerPageSubscriberMerged)
        listener.removedObservable.subscribe(ServerPageSubscriberRemoved)
    }
}

/*
 * Reports where a gift message sits in a chat list, either at once if the list already holds it or
 * later when the observable reports its insertion. Each track call first drops any earlier wait,
 * and the waiting observer unregisters itself once it has fired.
 */
package de.brivoza.app.util.helper.chat

import de.brivoza.app.model.common.message.Message
import de.brivoza.app.util.adapter.ItemRangeInsertedObservableCallback
import de.brivoza.app.util.observers.ItemInsertedObserver

class GiftTracker(val observable: ItemRangeInsertedObservableCallback<Message>) {

    private var tracker: ItemInsertedObserver<Message>? = null

    fun track(list: List<Message>, giftMessageKey: String, onSuccess: (position: Int) -> Unit) {
        stop()
        val message = Message(giftMessageKey)
        // lastIndexOf compares with equals, so a match depends on how Message compares against a
        // message built from the key alone. If the message occurs more than once, the last
        // occurrence wins.
        val insertedPosition = list.lastIndexOf(message)

        if (insertedPosition >= 0) {
            onSuccess(insertedPosition)
        } else {
            // Wait until the gift message gets inserted into the observed list
            tracker = ItemInsertedObserver { item, _, position, _ ->
                if (item.messageId == giftMessageKey) {
                    onSuccess(position)
                    stop()
                }
            }
            observable.registerObserver(tracker!!)
        }
    }

    fun stop() {
        tracker?.let { observable.unregisterObserver(it) }
    }
}

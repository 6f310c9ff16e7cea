/*
 * Handles an ApiException from the send request: it swaps the message's image URLs back to the
 * local paths, sets sentStatusSynced to 2, saves the message to Realm and still emits it.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import de.brivoza.app.api.ApiException
import de.brivoza.app.db.XRealmMessageManager
import de.brivoza.app.model.common.message.Message
import io.reactivex.ObservableEmitter

internal class SendImageErrorHandler(
        private val subscriber: SendImageSubscriber,
        private val emitter: ObservableEmitter<Message>
) : (ApiException) -> Unit {

    override fun invoke(error: ApiException) {
        subscriber.resultHandler.message.extras.imageUrls = subscriber.resultHandler.localePaths
        subscriber.resultHandler.message.sentStatusSynced = 2
        XRealmMessageManager.insertOrUpdate(subscriber.resultHandler.message)

        Log.d("`__MESSAGES", "1 error message")
        // Calling onNext instead of onError means MessageInsertConsumer updates the loader on
        // failure too.
        emitter.onNext(subscriber.resultHandler.message)
    }
}

/*
 * Runs when the send request succeeds and ignores the response. It puts the message's local image
 * paths back, sets sentStatusSynced to 0, saves it to Realm and emits it.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import de.brivoza.app.db.XRealmMessageManager
import io.reactivex.ObservableEmitter
import de.brivoza.app.model.common.message.Message

internal class SendImageSuccessHandler(
        private val subscriber: SendImageSubscriber,
        private val emitter: ObservableEmitter<Message>
) : (Any) -> Unit {

    override fun invoke(response: Any) {
        Log.d("`__MESSAGES", "1 success message")
        // Replaces the server URLs that SendImageResultHandler set; the error handler does the
        // same swap.
        subscriber.resultHandler.message.extras.imageUrls = subscriber.resultHandler.localePaths
        subscriber.resultHandler.message.sentStatusSynced = 0
        XRealmMessageManager.insertOrUpdate(subscriber.resultHandler.message)
        emitter.onNext(subscriber.resultHandler.message)
    }
}

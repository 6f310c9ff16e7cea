/*
 * Observable source that saves a message to Realm and then sends it to the server on the io
 * scheduler. On failure the message gets sentStatusSynced 2, is saved again and is emitted;
 * success goes to SendMessageResponseHandler, so only failures reach this emitter.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import de.brivoza.app.api.message.SendMessageRequest
import de.brivoza.app.db.XRealmMessageManager
import de.brivoza.app.model.common.message.Message
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

internal class SendMessageOnSubscribe(private val message: Message) : ObservableOnSubscribe<Message> {


    override fun subscribe(emitter: ObservableEmitter<Message>) {
        // Stored before sending, so the record exists in Realm whatever the request's outcome.
        XRealmMessageManager.insertOrUpdate(message)
        SendMessageRequest(message.toSendMessageRequest()).run(
            { message.sentStatus = 1L }, SendMessageResponseHandler, { e ->
                message.sentStatusSynced = 2L
                XRealmMessageManager.insertOrUpdate(message)
                Log.d("__MESSAGES", "sendMessage() error: " + e.errorMessage)
                emitter.onNext(message)
            }, Schedulers.io())
    }
}

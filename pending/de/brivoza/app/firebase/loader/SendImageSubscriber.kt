/*
 * Observable source that sends the resultHandler's message to the API and routes the outcome to
 * the success and error handlers.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.api.message.SendMessageRequest
import de.brivoza.app.model.common.message.Message
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

internal class SendImageSubscriber(val resultHandler: SendImageResultHandler)
    : ObservableOnSubscribe<Message> {

    override fun subscribe(e: ObservableEmitter<Message>) {

        // Both handlers get this subscriber, which gives them the resultHandler's message and
        // local paths, and they share emitter e. Each handler emits the updated message once
        // through onNext.
        SendMessageRequest(resultHandler.message.toSendMessageRequest()).run(
                success = SendImageNoOp,
                onSuccess = SendImageSuccessHandler(this, e),
                onError = SendImageErrorHandler(this, e),
                on = Schedulers.io())
    }
}

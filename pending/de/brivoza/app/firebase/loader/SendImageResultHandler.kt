/*
 * Callback that receives the uploaded image URLs and stores them on the message. It then starts
 * the send request on the io scheduler, and MessageInsertConsumer receives the result on the main
 * thread.
 */
package de.brivoza.app.firebase.loader

import de.brivoza.app.model.common.message.Message
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class SendImageResultHandler(val message: Message, val localePaths: ArrayList<String>)
    : (ArrayList<String>) -> Unit {

    override fun invoke(result: ArrayList<String>) {

        // The server URLs must be in place before SendImageSubscriber builds the request from this
        // message.
        message.extras.imageUrls = result

        Observable.create(SendImageSubscriber(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageInsertConsumer)
    }
}

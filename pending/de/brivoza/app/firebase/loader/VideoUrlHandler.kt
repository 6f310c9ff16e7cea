/*
 * Takes a video URL for a message, stores it, uploads the thumbnail and then sends the message
 * with the thumbnail's uploaded path. Before saving to Realm, thumbnailUrl is set back to
 * localePath whatever the result, with sentStatusSynced 0 on success and 2 on failure. Either way
 * the message is emitted and handed to XMessageLoader.insertOrUpdate on the main thread. onError
 * is passed to the thumbnail upload as its last callback.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import de.brivoza.app.api.message.SendMessageRequest
import de.brivoza.app.db.XRealmMessageManager
import de.brivoza.app.model.common.message.Message
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class VideoUrlHandler(private val message: Message,
                              private val localePath: String,
                              private val onError: (Throwable) -> Unit) : (String) -> Unit {
    override fun invoke(videoUrl: String) {
        message.extras.videoUrl = videoUrl
        // thumbnailUrl still holds the value to upload here; the path callback swaps in the
        // uploaded path only for the send request.
        XMessageLoader.uploadManager.uploadSinglePhoto(message.extras.thumbnailUrl,
                {}, { path ->
            message.extras.thumbnailUrl = path
            Observable.create<Message> { emitter ->
                SendMessageRequest(message.toSendMessageRequest()).run({},
                        { json ->
                            Log.d("`__MESSAGES", "1 success message")
                            // Put back so the saved copy keeps localePath instead of the uploaded
                            // path.
                            message.extras.thumbnailUrl = localePath // restore
                            message.sentStatusSynced = 0L
                            XRealmMessageManager.insertOrUpdate(message)
                            emitter.onNext(message)
                        },
                        { e ->
                            message.extras.thumbnailUrl = localePath
                            message.sentStatusSynced = 2L
                            XRealmMessageManager.insertOrUpdate(message)
                            Log.d("`__MESSAGES", "1 error message")
                            emitter.onNext(message)
                        }, Schedulers.io())
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { localMessage -> XMessageLoader.insertOrUpdate(localMessage) })
        }, onError)
    }
}

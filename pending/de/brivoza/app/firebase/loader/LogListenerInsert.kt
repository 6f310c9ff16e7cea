/*
 * Listener consumer that logs the thread id and the message, then inserts or updates that message
 * in XMessageLoader's shared state.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.util.extension.currentThreadId
import io.reactivex.functions.Consumer

internal object LogListenerInsert : Consumer<Message> {

    override fun accept(it: Message) {
        Log.d("__PAGE", "listener insertOrUpdate $currentThreadId $it")
        XMessageLoader.insertOrUpdate(it)
    }
}

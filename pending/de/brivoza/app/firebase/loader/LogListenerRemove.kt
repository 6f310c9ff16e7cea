/*
 * Listener consumer that logs the thread id and the message, then removes that message from
 * XMessageLoader's shared state.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import de.brivoza.app.model.common.message.Message
import de.brivoza.app.util.extension.currentThreadId
import io.reactivex.functions.Consumer

internal object LogListenerRemove : Consumer<Message> {

    override fun accept(it: Message) {
        Log.d("__PAGE", "listener removed $currentThreadId $it")
        XMessageLoader.removeMessage(it)
    }
}

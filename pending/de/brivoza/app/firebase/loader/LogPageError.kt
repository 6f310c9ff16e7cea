/*
 * Page error handler: it prints the stack trace and logs the error together with the current local
 * message count.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import io.reactivex.functions.Consumer

internal object LogPageError : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        error.printStackTrace()
        Log.d("__PAGE", "error: $error, localTransfers: ${XMessageLoader.localMessages.size}")
    }
}

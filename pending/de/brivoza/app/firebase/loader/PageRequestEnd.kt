/*
 * Runs after a page request terminates: it logs the thread id and clears the pageRequestIsRunning
 * flag that PageRequestStart sets.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import de.brivoza.app.util.extension.currentThreadId
import io.reactivex.functions.Action

internal object PageRequestEnd : Action {

    override fun run() {
        Log.d("__PAGE", "doAfterTerminate id: $currentThreadId")
        XMessageLoader.pageRequestIsRunning = false
    }
}

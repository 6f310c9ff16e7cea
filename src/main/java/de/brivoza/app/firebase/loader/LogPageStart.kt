/*
 * Logs "new onPage()" with the current thread id for each Unit it receives; the value itself is
 * ignored.
 */
package de.brivoza.app.firebase.loader

import android.util.Log
import de.brivoza.app.util.extension.currentThreadId
import io.reactivex.functions.Consumer
import kotlin.Unit

internal object LogPageStart : Consumer<Unit> {

    override fun accept(it: Unit) {
        Log.d("__PAGE", "new onPage() id: $currentThreadId")
    }
}

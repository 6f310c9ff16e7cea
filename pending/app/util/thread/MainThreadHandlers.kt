/*
 * Builds Handlers for a Looper, optionally asynchronous, and holds a main-looper HandlerContext
 * built from an async handler.
 */
package app.util.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

// Main-thread dispatcher; null if creating it failed
private val mainDispatcher: HandlerContext? = runCatching {
    HandlerContext(createHandler(Looper.getMainLooper(), async = true), null, false)
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

fun createHandler(looper: Looper, async: Boolean): Handler {
    // Async handlers send messages that synchronization barriers don't hold back; on API 28 and
    // above the static createAsync factory is called by reflection.
    if (async) {
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }

        // Below API 28, tries the constructor taking looper, callback and async flag, passing a
        // null callback and true.
        return try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden async constructor absent; fall back to a plain handler.
            Handler(looper)
        }
    }
    return Handler(looper)
}

/*
 * Lets a coroutine throw this exception only after it has suspended: the continuation is resumed
 * with the exception from a task dispatched on Dispatchers.Default.
 */
package app.retrofit

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

suspend fun Exception.suspendAndThrow() {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        // suspend, then resume with this exception from a dispatcher thread
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            continuation.intercepted().resumeWithException(this@suspendAndThrow)
        })
        // Returning COROUTINE_SUSPENDED tells the runtime the result comes later through the
        // dispatched resume.
        COROUTINE_SUSPENDED
    }
}

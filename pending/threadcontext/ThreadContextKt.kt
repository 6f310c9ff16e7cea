/*
 * Switches thread-local values for a coroutine context's thread context elements and puts them
 * back. updateThreadContext returns a state that must later be passed, with the same context, to
 * restoreThreadContext. That state is a marker for no elements, the previous value when there is
 * one element, or a ThreadState of elements and their previous values.
 */
package threadcontext

import h2.l_2
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Compared by identity, so restoreThreadContext returns at once for it.
 */
val NO_THREAD_ELEMENTS = l_2("NO_THREAD_ELEMENTS")

// Counts the thread context elements; a single element is returned itself instead of a count
val UPDATE_COUNT_FOLD = { count: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        ((count as? Int) ?: 1).let {
            // With elements A then B, the fold gives 0, then A, then 2, because a non-Int count is
            // read as 1.
            if (it == 0) element else it + 1
        }
    } else {
        count
    }
}

val FIND_THREAD_ELEMENT = { current: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    current ?: element as? ThreadContextElement<*>
}

// Updates every thread context element and stores its previous value in the state
val UPDATE_STATE = { state: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        state.apply {
            with (element as ThreadContextElement<Any?>) {
                values[index] = updateThreadContext(context)
                elements[index++] = element
            }
        }
    } else {
        state
    }
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // restore in reverse order of the updates
        for (i in oldState.elements.indices.reversed()) {
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        val element = context.fold(null, FIND_THREAD_ELEMENT) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState stands in for the fold result, so a count or element found earlier skips
    // the fold.
    var state = oldState ?: context.fold(0, UPDATE_COUNT_FOLD)
    return when {
        state === 0 -> NO_THREAD_ELEMENTS
        state !is Int -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
        else -> context.fold(ThreadState(context, state), UPDATE_STATE)
    }
}

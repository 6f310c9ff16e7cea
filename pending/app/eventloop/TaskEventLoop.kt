package app.eventloop

import threadcontext.ArrayQueue

public abstract class TaskEventLoop : EventLoopBase() {
    var queue: ArrayQueue<Task<*>>? = null


    fun processNextTask(): Boolean {
        val q = queue ?: return false
        val task = q.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    open fun shutdown() {}

    var activeCount = 0L
    var shutdownRequested = false

    /**
     * Unconfined uses count in the upper 32 bits and normal uses in the lower, so one unconfined
     * use adds 4294967296 and one normal use adds 1.
     */
    fun delta(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    fun incrementUseCount(unconfined: Boolean) {
        // Increment lower 32 bits if "normal" (interested) use or upper 32 bits for "unconfined"
        activeCount += delta(unconfined)
        // Only a normal use arms shutdown, so shutdown() runs when the count later drops to zero
        // or below.
        if (!unconfined) shutdownRequested = true
    }

    fun decrementUseCount(unconfined: Boolean) {
        activeCount -= delta(unconfined)
        if (activeCount > 0) return // still have pending tasks or active tasks -- don't shutdown yet
        if (shutdownRequested) shutdown()
    }

    /**
     * True once the count reaches 1 shl 32, as with at least one unconfined use held.
     */
    fun isActive(): Boolean = activeCount >= delta(true)

    fun enqueue(task: Task<*>) {
        val q = queue ?: ArrayQueue<Task<*>>().also { queue = it }
        q.addLast(task)
    }
}

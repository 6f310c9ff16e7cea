package app.support

/**
 * The thread AppUtils.getLoaderThread starts in the "dynamiteLoader" group when none named
 * "GmsDynamite" is there yet. It only waits, so later lookups find it by its name and read its
 * context class loader.
 */
class ClassLoaderThread(group: ThreadGroup) : Thread(group, "GmsDynamite") {

    override fun run() {
        synchronized(this) {
            while (true) {
                try {
                    (this as Object).wait()
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }
}

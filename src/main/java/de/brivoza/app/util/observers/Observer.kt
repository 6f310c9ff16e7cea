package de.brivoza.app.util.observers

/**
 * Observer for an observable
 *
 * @param T type of the delivered data
 */
interface Observer<in T> {

    /**
     * some data is came, may be null
     */
    fun onData(data: T?)
}

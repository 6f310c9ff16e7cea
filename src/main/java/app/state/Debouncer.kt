package app.state

import de.brivoza.app.mvvm.observable.ObservableListMode

/**
 * A list screen's mode (0 empty, 1 list, 2 reloader, 3 progress), on ObservableListMode; flag is
 * its progress animator, which the binding fades between the list and the progress view.
 */
class Debouncer(mode: Long = CONTENT) : ObservableListMode(mode) {

    @JvmField
    val flag: ObservableFlag = progressAnimator

    var mode: Long
        get() = type
        set(value) {
            type = value
        }

    fun reset(mode: Long) {
        type = mode
    }

    /*
     * Each sets the mode from a loaded list.
     */

    fun update(list: List<Any>?) = fromList(list)

    fun emit(list: List<Any>?) = fromList(list)

    fun onNext(list: List<Any>?) = fromList(list)

    fun schedule(list: List<Any>?) = fromList(list)

    fun setItems(list: List<Any>?) = fromList(list)
}

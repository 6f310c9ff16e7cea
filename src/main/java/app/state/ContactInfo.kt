package app.state

import de.brivoza.app.mvvm.observable.ObservableProgressMode
import de.brivoza.app.mvvm.observable.ProgressMode

/**
 * The screens' progress mode (1 content, 2 reloader, 3 progress, 0 empty), on
 * ObservableProgressMode; the bindings read its visibilities and pass code to the progress layout.
 */
class ContactInfo(@ProgressMode mode: Int = CONTENT) : ObservableProgressMode(mode) {

    /**
     * Takes a mask of defaults: bit 1 of defaults stands for the default mode.
     */
    constructor(@ProgressMode mode: Int, defaults: Int) : this(if (defaults and 1 != 0) CONTENT else mode)

    val code: Int
        get() = type

    fun setState(@ProgressMode mode: Int) = set(mode)

    fun emit(@ProgressMode mode: Int) = set(mode)
}
